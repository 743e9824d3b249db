/*
 * Activity-scoped Dagger component that wires RegisNextActivity using RegisNextModule and the
 * objects AppComponent provides.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.RegisNextModule;
import com.welraria.zbnote.mvp.contract.RegisNextContract;
import com.welraria.zbnote.mvp.ui.activity.RegisNextActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RegisNextModule.class, dependencies = AppComponent.class)
public interface RegisNextComponent {
	void inject(RegisNextActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(RegisNextContract.View view);
		
		/**
		 * AppComponent is a component dependency, so this graph sees only what AppComponent
		 * exposes; build fails if this setter is skipped.
		 */
		Builder appComponent(AppComponent appComponent);
		
		RegisNextComponent build();
	}
}

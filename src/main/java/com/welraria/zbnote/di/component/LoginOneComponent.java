/*
 * Activity-scoped Dagger component that wires LoginOneActivity using LoginOneModule and the
 * objects AppComponent exposes.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.LoginOneModule;
import com.welraria.zbnote.mvp.contract.LoginOneContract;
import com.welraria.zbnote.mvp.ui.activity.LoginOneActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginOneModule.class, dependencies = AppComponent.class)
public interface LoginOneComponent {
	void inject(LoginOneActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(LoginOneContract.View view);
		
		/**
		 * Only the provision methods of this AppComponent are visible to LoginOneModule's
		 * bindings, because it is a component dependency.
		 */
		Builder appComponent(AppComponent appComponent);
		
		LoginOneComponent build();
	}
}

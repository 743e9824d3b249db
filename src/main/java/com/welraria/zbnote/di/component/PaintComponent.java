/*
 * Activity-scoped Dagger component that wires PaintActivity using PaintModule and the AppComponent
 * it depends on.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.PaintModule;
import com.welraria.zbnote.mvp.contract.PaintContract;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PaintModule.class, dependencies = AppComponent.class)
public interface PaintComponent {
	void inject(PaintActivity activity);
	
	@Component.Builder
	interface Builder {
		/**
		 * The PaintContract.View passed here is bound exactly as given; build throws
		 * IllegalStateException if this setter is never called.
		 */
		@BindsInstance
		Builder view(PaintContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		PaintComponent build();
	}
}

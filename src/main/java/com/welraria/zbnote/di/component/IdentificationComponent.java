/*
 * Activity-scoped Dagger component that injects IdentificationActivity, combining
 * IdentificationModule bindings with those available from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.IdentificationModule;
import com.welraria.zbnote.mvp.contract.IdentificationContract;
import com.welraria.zbnote.mvp.ui.activity.IdentificationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = IdentificationModule.class, dependencies = AppComponent.class)
public interface IdentificationComponent {
	void inject(IdentificationActivity activity);
	
	@Component.Builder
	interface Builder {
		/**
		 * The view passed here becomes the IdentificationContract.View binding for module
		 * providers; Dagger rejects a null argument at this call.
		 */
		@BindsInstance
		Builder view(IdentificationContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		IdentificationComponent build();
	}
}

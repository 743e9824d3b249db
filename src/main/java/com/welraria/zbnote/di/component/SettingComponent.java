/*
 * Declares the Dagger graph for SettingActivity, built from the activity's view and the shared
 * AppComponent through the builder below.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.SettingModule;
import com.welraria.zbnote.mvp.contract.SettingContract;
import com.welraria.zbnote.mvp.ui.activity.SettingActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for SettingActivity at activity scope, depending on AppComponent.
 */
@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
	void inject(SettingActivity activity);
	
	@Component.Builder
	interface Builder {
		/**
		 * Makes the passed view injectable within this graph as SettingContract.View.
		 */
		@BindsInstance
		Builder view(SettingContract.View view);
		
		/**
		 * Required like the view; build fails when it was never set.
		 */
		Builder appComponent(AppComponent appComponent);
		
		SettingComponent build();
	}
}

/*
 * Declares the Dagger graph for SoundRecordingActivity. Its builder collects the activity's view
 * and the shared AppComponent, and inject then fills the activity.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.SoundRecordingModule;
import com.welraria.zbnote.mvp.contract.SoundRecordingContract;
import com.welraria.zbnote.mvp.ui.activity.SoundRecordingActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for SoundRecordingActivity at activity scope, depending on AppComponent.
 */
@ActivityScope
@Component(modules = SoundRecordingModule.class, dependencies = AppComponent.class)
public interface SoundRecordingComponent {
	void inject(SoundRecordingActivity activity);
	
	@Component.Builder
	interface Builder {
		/**
		 * Binds the given instance, so anything built in this graph can receive
		 * SoundRecordingContract.View.
		 */
		@BindsInstance
		Builder view(SoundRecordingContract.View view);
		
		/**
		 * Supplies the parent graph whose provisions this component may use.
		 */
		Builder appComponent(AppComponent appComponent);
		
		SoundRecordingComponent build();
	}
}

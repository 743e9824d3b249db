/*
 * Declares the Dagger graph for VideoPlayActivity. Its builder collects the activity's view and
 * the shared AppComponent, and inject fills the activity.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.VideoPlayModule;
import com.welraria.zbnote.mvp.contract.VideoPlayContract;
import com.welraria.zbnote.mvp.ui.activity.VideoPlayActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for VideoPlayActivity at activity scope, depending on AppComponent.
 */
@ActivityScope
@Component(modules = VideoPlayModule.class, dependencies = AppComponent.class)
public interface VideoPlayComponent {
	void inject(VideoPlayActivity activity);
	
	@Component.Builder
	interface Builder {
		/**
		 * Binds the view instance so constructors in this graph can take VideoPlayContract.View.
		 */
		@BindsInstance
		Builder view(VideoPlayContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		/**
		 * Fails unless both the view and appComponent were set.
		 */
		VideoPlayComponent build();
	}
}

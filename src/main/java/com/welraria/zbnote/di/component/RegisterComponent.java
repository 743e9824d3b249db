/*
 * Declares the Dagger graph for RegisterActivity: the builder takes the activity's view and the
 * shared AppComponent, and build yields the component whose inject fills the activity.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.RegisterModule;
import com.welraria.zbnote.mvp.contract.RegisterContract;
import com.welraria.zbnote.mvp.ui.activity.RegisterActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for RegisterActivity at activity scope, depending on AppComponent.
 */
@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
	void inject(RegisterActivity activity);
	
	@Component.Builder
	interface Builder {
		/**
		 * Puts the given view into the graph, so anything built here can ask for
		 * RegisterContract.View.
		 */
		@BindsInstance
		Builder view(RegisterContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		RegisterComponent build();
	}
}

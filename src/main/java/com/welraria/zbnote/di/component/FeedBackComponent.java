/*
 * Activity-scoped Dagger component that builds FeedBackActivity's dependencies from FeedBackModule
 * and from the objects AppComponent provides.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.FeedBackModule;
import com.welraria.zbnote.mvp.contract.FeedBackContract;
import com.welraria.zbnote.mvp.ui.activity.FeedBackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedBackModule.class, dependencies = AppComponent.class)
public interface FeedBackComponent {
	void inject(FeedBackActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(FeedBackContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		FeedBackComponent build();
	}
}

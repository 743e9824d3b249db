/*
 * Activity-scoped Dagger component that wires HomeActivity using HomeModule and the objects
 * AppComponent exposes.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.HomeModule;
import com.welraria.zbnote.mvp.contract.HomeContract;
import com.welraria.zbnote.mvp.ui.activity.HomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
	void inject(HomeActivity activity);
	
	/**
	 * Setters return the Builder so calls can be chained; build throws IllegalStateException if
	 * view or appComponent was never set.
	 */
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(HomeContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		HomeComponent build();
	}
}

/*
 * Activity-scoped Dagger component that wires NewShareActivity using NewShareModule and the
 * objects AppComponent exposes.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.NewShareModule;
import com.welraria.zbnote.mvp.contract.NewShareContract;
import com.welraria.zbnote.mvp.ui.activity.NewShareActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NewShareModule.class, dependencies = AppComponent.class)
public interface NewShareComponent {
	void inject(NewShareActivity activity);
	
	/**
	 * Setters return the Builder so calls can be chained; build throws IllegalStateException if
	 * view or appComponent is missing.
	 */
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(NewShareContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		NewShareComponent build();
	}
}

/*
 * Activity-scoped Dagger component that injects PenDetailActivity with objects from
 * PenDetailModule and from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.PenDetailModule;
import com.welraria.zbnote.mvp.contract.PenDetailContract;
import com.welraria.zbnote.mvp.ui.activity.PenDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PenDetailModule.class, dependencies = AppComponent.class)
public interface PenDetailComponent {
	void inject(PenDetailActivity activity);
	
	/**
	 * The Builder requires both view and appComponent, in any order; if either is missing,
	 * Dagger's build throws IllegalStateException.
	 */
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(PenDetailContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		PenDetailComponent build();
	}
}

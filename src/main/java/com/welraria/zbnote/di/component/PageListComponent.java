/*
 * Activity-scoped Dagger component that injects PageListActivity, combining PageListModule
 * bindings with those available from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.PageListModule;
import com.welraria.zbnote.mvp.contract.PageListContract;
import com.welraria.zbnote.mvp.ui.activity.PageListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PageListModule.class, dependencies = AppComponent.class)
public interface PageListComponent {
	void inject(PageListActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(PageListContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		PageListComponent build();
	}
}

/*
 * Activity-scoped Dagger component that injects MyShareActivity with bindings from MyShareModule
 * and from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.MyShareModule;
import com.welraria.zbnote.mvp.contract.MyShareContract;
import com.welraria.zbnote.mvp.ui.activity.MyShareActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyShareModule.class, dependencies = AppComponent.class)
public interface MyShareComponent {
	void inject(MyShareActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(MyShareContract.View view);
		
		/**
		 * As a component dependency, AppComponent contributes only the objects it exposes through
		 * its own provision methods.
		 */
		Builder appComponent(AppComponent appComponent);
		
		MyShareComponent build();
	}
}

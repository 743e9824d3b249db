/*
 * Activity-scoped Dagger component that supplies InterfileActivity with objects from
 * InterfileModule and from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.InterfileModule;
import com.welraria.zbnote.mvp.contract.InterfileContract;
import com.welraria.zbnote.mvp.ui.activity.InterfileActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InterfileModule.class, dependencies = AppComponent.class)
public interface InterfileComponent {
	void inject(InterfileActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(InterfileContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		InterfileComponent build();
	}
}

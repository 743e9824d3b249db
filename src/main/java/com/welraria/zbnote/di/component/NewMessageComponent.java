/*
 * Activity-scoped Dagger component that supplies NewMessageActivity with objects from
 * NewMessageModule and from the AppComponent it depends on.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.NewMessageModule;
import com.welraria.zbnote.mvp.contract.NewMessageContract;
import com.welraria.zbnote.mvp.ui.activity.NewMessageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NewMessageModule.class, dependencies = AppComponent.class)
public interface NewMessageComponent {
	void inject(NewMessageActivity activity);
	
	@Component.Builder
	interface Builder {
		/**
		 * The view given here becomes the NewMessageContract.View binding that module providers
		 * receive; a null argument is rejected at this call.
		 */
		@BindsInstance
		Builder view(NewMessageContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		NewMessageComponent build();
	}
}

/*
 * Activity-scoped Dagger component that injects LoginActivity with bindings from LoginModule and
 * from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.LoginModule;
import com.welraria.zbnote.mvp.contract.LoginContract;
import com.welraria.zbnote.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
	void inject(LoginActivity activity);
	
	/**
	 * Both setters must be called before build; a missing view or appComponent makes build throw
	 * IllegalStateException.
	 */
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(LoginContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		LoginComponent build();
	}
}

/*
 * Fragment-scoped Dagger component that supplies FirstFragment with objects from FirstModule and
 * from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.FirstModule;
import com.welraria.zbnote.mvp.contract.FirstContract;
import com.welraria.zbnote.mvp.ui.fragment.FirstFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FirstModule.class, dependencies = AppComponent.class)
public interface FirstComponent {
	void inject(FirstFragment fragment);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(FirstContract.View view);
		
		/**
		 * AppComponent is a component dependency, so this graph sees only the objects AppComponent
		 * exposes through its own provision methods.
		 */
		Builder appComponent(AppComponent appComponent);
		
		FirstComponent build();
	}
}

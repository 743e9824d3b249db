/*
 * Fragment-scoped Dagger component that injects HishtoryFragment with bindings from HishtoryModule
 * and from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.HishtoryModule;
import com.welraria.zbnote.mvp.contract.HishtoryContract;
import com.welraria.zbnote.mvp.ui.fragment.HishtoryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HishtoryModule.class, dependencies = AppComponent.class)
public interface HishtoryComponent {
	void inject(HishtoryFragment fragment);
	
	@Component.Builder
	interface Builder {
		/**
		 * The supplied HishtoryContract.View is bound exactly as passed, so module providers that
		 * need the view receive this same object.
		 */
		@BindsInstance
		Builder view(HishtoryContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		HishtoryComponent build();
	}
}

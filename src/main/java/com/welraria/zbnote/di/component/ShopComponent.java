/*
 * Declares the Dagger graph for ShopFragment. It is fragment-scoped rather than activity-scoped,
 * and it is built from the fragment's view and the shared AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.ShopModule;
import com.welraria.zbnote.mvp.contract.ShopContract;
import com.welraria.zbnote.mvp.ui.fragment.ShopFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for ShopFragment at fragment scope, depending on AppComponent.
 */
@FragmentScope
@Component(modules = ShopModule.class, dependencies = AppComponent.class)
public interface ShopComponent {
	void inject(ShopFragment fragment);
	
	@Component.Builder
	interface Builder {
		/**
		 * Makes the fragment's view injectable here as ShopContract.View.
		 */
		@BindsInstance
		Builder view(ShopContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		/**
		 * Fails unless both view and appComponent were set.
		 */
		ShopComponent build();
	}
}

/*
 * Fragment-scoped Dagger component that injects MineFragment from MineModule and the AppComponent
 * it depends on.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.MineModule;
import com.welraria.zbnote.mvp.contract.MineContract;
import com.welraria.zbnote.mvp.ui.fragment.MineFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MineModule.class, dependencies = AppComponent.class)
public interface MineComponent {
	void inject(MineFragment fragment);
	
	@Component.Builder
	interface Builder {
		/**
		 * Binds the given MineContract.View into the graph; Dagger rejects null here and fails at
		 * build if this call is skipped.
		 */
		@BindsInstance
		Builder view(MineContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		MineComponent build();
	}
}

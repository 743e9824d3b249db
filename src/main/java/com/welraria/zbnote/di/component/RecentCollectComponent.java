/*
 * Fragment-scoped Dagger component that injects RecentCollectFragment, combining
 * RecentCollectModule bindings with those exposed by AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.RecentCollectModule;
import com.welraria.zbnote.mvp.contract.RecentCollectContract;
import com.welraria.zbnote.mvp.ui.fragment.RecentCollectFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = RecentCollectModule.class, dependencies = AppComponent.class)
public interface RecentCollectComponent {
	void inject(RecentCollectFragment fragment);
	
	@Component.Builder
	interface Builder {
		/**
		 * The supplied RecentCollectContract.View becomes the graph's view binding for
		 * RecentCollectModule providers; Dagger rejects a null argument at this call.
		 */
		@BindsInstance
		Builder view(RecentCollectContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		RecentCollectComponent build();
	}
}

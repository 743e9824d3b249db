/*
 * Fragment-scoped Dagger component that supplies MyCollectFragment with bindings from
 * MyCollectModule and from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.MyCollectModule;
import com.welraria.zbnote.mvp.contract.MyCollectContract;
import com.welraria.zbnote.mvp.ui.fragment.MyCollectFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyCollectModule.class, dependencies = AppComponent.class)
public interface MyCollectComponent {
	void inject(MyCollectFragment fragment);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(MyCollectContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		MyCollectComponent build();
	}
}

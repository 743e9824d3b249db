/*
 * Fragment-scoped Dagger component that wires MyNewShareFragment using MyNewShareModule and the
 * objects AppComponent provides.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.MyNewShareModule;
import com.welraria.zbnote.mvp.contract.MyNewShareContract;
import com.welraria.zbnote.mvp.ui.fragment.MyNewShareFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyNewShareModule.class, dependencies = AppComponent.class)
public interface MyNewShareComponent {
	void inject(MyNewShareFragment fragment);
	
	/**
	 * The Builder needs both view and appComponent, in any order; build throws
	 * IllegalStateException if either was never set.
	 */
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(MyNewShareContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		MyNewShareComponent build();
	}
}

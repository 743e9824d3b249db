/*
 * Fragment-scoped Dagger component that injects MyNewAudioShareFragment, combining
 * MyNewAudioShareModule bindings with those AppComponent exposes.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.MyNewAudioShareModule;
import com.welraria.zbnote.mvp.contract.MyNewAudioShareContract;
import com.welraria.zbnote.mvp.ui.fragment.MyNewAudioShareFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyNewAudioShareModule.class, dependencies = AppComponent.class)
public interface MyNewAudioShareComponent {
	void inject(MyNewAudioShareFragment fragment);
	
	@Component.Builder
	interface Builder {
		/**
		 * The supplied MyNewAudioShareContract.View is bound exactly as given, so providers in
		 * MyNewAudioShareModule receive this object whenever they need the view.
		 */
		@BindsInstance
		Builder view(MyNewAudioShareContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		MyNewAudioShareComponent build();
	}
}

/*
 * Fragment-scoped Dagger component that injects NoteFragment with bindings from NoteModule and
 * from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.NoteModule;
import com.welraria.zbnote.mvp.contract.NoteContract;
import com.welraria.zbnote.mvp.ui.fragment.NoteFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = NoteModule.class, dependencies = AppComponent.class)
public interface NoteComponent {
	void inject(NoteFragment fragment);
	
	@Component.Builder
	interface Builder {
		/**
		 * Binds the given NoteContract.View into the graph; Dagger rejects null here, and build
		 * fails if this call is skipped.
		 */
		@BindsInstance
		Builder view(NoteContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		NoteComponent build();
	}
}

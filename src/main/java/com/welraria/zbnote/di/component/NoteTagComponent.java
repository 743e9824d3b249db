/*
 * Activity-scoped Dagger component that supplies NoteTagActivity with objects from NoteTagModule
 * and from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.NoteTagModule;
import com.welraria.zbnote.mvp.contract.NoteTagContract;
import com.welraria.zbnote.mvp.ui.activity.NoteTagActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NoteTagModule.class, dependencies = AppComponent.class)
public interface NoteTagComponent {
	void inject(NoteTagActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(NoteTagContract.View view);
		
		/**
		 * NoteTagModule's bindings can draw on this AppComponent only through the objects it
		 * exposes in its provision methods.
		 */
		Builder appComponent(AppComponent appComponent);
		
		NoteTagComponent build();
	}
}

/*
 * Activity-scoped Dagger component that injects NewPaintActivity from NewPaintModule and from
 * AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.NewPaintModule;
import com.welraria.zbnote.mvp.contract.NewPaintContract;
import com.welraria.zbnote.mvp.ui.activity.NewPaintActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NewPaintModule.class, dependencies = AppComponent.class)
public interface NewPaintComponent {
	void inject(NewPaintActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(NewPaintContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		NewPaintComponent build();
	}
}

/*
 * Activity-scoped Dagger component that supplies PlayBackActivity with bindings from
 * PlayBackModule and from AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.PlayBackModule;
import com.welraria.zbnote.mvp.contract.PlayBackContract;
import com.welraria.zbnote.mvp.ui.activity.PlayBackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PlayBackModule.class, dependencies = AppComponent.class)
public interface PlayBackComponent {
	void inject(PlayBackActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(PlayBackContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		PlayBackComponent build();
	}
}

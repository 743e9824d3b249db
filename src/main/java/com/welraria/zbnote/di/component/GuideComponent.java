/*
 * Activity-scoped Dagger component that injects GuideActivity from GuideModule and from the
 * AppComponent it depends on.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.GuideModule;
import com.welraria.zbnote.mvp.contract.GuideContract;
import com.welraria.zbnote.mvp.ui.activity.GuideActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = GuideModule.class, dependencies = AppComponent.class)
public interface GuideComponent {
	void inject(GuideActivity activity);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(GuideContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		GuideComponent build();
	}
}

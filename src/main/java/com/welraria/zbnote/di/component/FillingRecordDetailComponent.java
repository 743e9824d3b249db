/*
 * Activity-scoped Dagger component that injects FillingRecordDetailActivity, combining
 * FillingRecordDetailModule bindings with those exported by AppComponent.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.FillingRecordDetailModule;
import com.welraria.zbnote.mvp.contract.FillingRecordDetailContract;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FillingRecordDetailModule.class, dependencies = AppComponent.class)
public interface FillingRecordDetailComponent {
	void inject(FillingRecordDetailActivity activity);
	
	/**
	 * View and appComponent are both required and may be set in any order; calling build without
	 * either makes Dagger throw IllegalStateException.
	 */
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(FillingRecordDetailContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		FillingRecordDetailComponent build();
	}
}

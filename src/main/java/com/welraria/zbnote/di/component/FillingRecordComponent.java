/*
 * Fragment-scoped Dagger component for FillingRecordFragment, drawing on FillingRecordModule and
 * on AppComponent as a dependency component.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.FillingRecordModule;
import com.welraria.zbnote.mvp.contract.FillingRecordContract;
import com.welraria.zbnote.mvp.ui.fragment.FillingRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FillingRecordModule.class, dependencies = AppComponent.class)
public interface FillingRecordComponent {
	void inject(FillingRecordFragment fragment);
	
	@Component.Builder
	interface Builder {
		@BindsInstance
		Builder view(FillingRecordContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		FillingRecordComponent build();
	}
}

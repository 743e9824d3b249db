/*
 * Fragment-scoped Dagger component that injects DrawPaintFragment, using bindings from
 * DrawPaintModule plus whatever AppComponent exposes.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.DrawPaintModule;
import com.welraria.zbnote.mvp.contract.DrawPaintContract;
import com.welraria.zbnote.mvp.ui.fragment.DrawPaintFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = DrawPaintModule.class, dependencies = AppComponent.class)
public interface DrawPaintComponent {
	void inject(DrawPaintFragment fragment);
	
	@Component.Builder
	interface Builder {
		/**
		 * The given view becomes the graph's DrawPaintContract.View binding; build throws
		 * IllegalStateException if this setter or appComponent was never called.
		 */
		@BindsInstance
		Builder view(DrawPaintContract.View view);
		
		Builder appComponent(AppComponent appComponent);
		
		DrawPaintComponent build();
	}
}

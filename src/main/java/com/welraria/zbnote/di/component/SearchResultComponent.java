/*
 * Declares the Dagger graph for SearchResultActivity, fed by the activity's view and the shared
 * AppComponent. The builder must get both before build.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.SearchResultModule;
import com.welraria.zbnote.mvp.contract.SearchResultContract;
import com.welraria.zbnote.mvp.ui.activity.SearchResultActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component for SearchResultActivity at activity scope, depending on AppComponent.
 */
@ActivityScope
@Component(modules = SearchResultModule.class, dependencies = AppComponent.class)
public interface SearchResultComponent {
	void inject(SearchResultActivity activity);
	
	@Component.Builder
	interface Builder {
		/**
		 * The view instance becomes a binding of the graph, so constructors can take
		 * SearchResultContract.View.
		 */
		@BindsInstance
		Builder view(SearchResultContract.View view);
		
		/**
		 * Gives this graph access to what AppComponent provides, such as the repository manager.
		 */
		Builder appComponent(AppComponent appComponent);
		
		SearchResultComponent build();
	}
}

/*
 * Declares how Dagger builds the graph that injects WebActivity. The builder needs the activity's
 * view and the shared AppComponent, and build checks that both are present.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.WebModule;
import com.welraria.zbnote.mvp.contract.WebContract;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped Dagger graph for WebActivity, built on AppComponent; it lives for one
 * activity instance.
 */
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = WebModule.class
)
public interface WebComponent {
    void inject(WebActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view instance, so the presenter can receive WebContract.View.
         */
        @BindsInstance
        Builder view(WebContract.View view);

        /**
         * Gives access to the repository manager and other AppComponent provisions.
         */
        Builder appComponent(AppComponent appComponent);

        WebComponent build();
    }
}

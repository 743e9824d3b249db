/*
 * Declares how Dagger builds the graph that injects UserMessageActivity. The builder needs the
 * activity's view and the shared AppComponent before build.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.UserMessageModule;
import com.welraria.zbnote.mvp.contract.UserMessageContract;
import com.welraria.zbnote.mvp.ui.activity.UserMessageActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped Dagger graph for UserMessageActivity, built on AppComponent; it lives for one
 * activity instance.
 */
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = UserMessageModule.class
)
public interface UserMessageComponent {
    void inject(UserMessageActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view becomes a binding, so the presenter can take UserMessageContract.View in its
         * constructor.
         */
        @BindsInstance
        Builder view(UserMessageContract.View view);

        /**
         * The parent graph; build throws if it is missing.
         */
        Builder appComponent(AppComponent appComponent);

        UserMessageComponent build();
    }
}

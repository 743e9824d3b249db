/*
 * Dagger component that injects ConnectActivity. The ConnectContract.View and AppComponent passed
 * to the builder, together with ConnectModule, form its graph. Calling build() without
 * AppComponent makes Dagger throw IllegalStateException.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.ConnectModule;
import com.welraria.zbnote.mvp.contract.ConnectContract;
import com.welraria.zbnote.mvp.ui.activity.ConnectActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = ConnectModule.class
)
public interface ConnectComponent {
    void inject(ConnectActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ConnectContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConnectComponent build();
    }
}

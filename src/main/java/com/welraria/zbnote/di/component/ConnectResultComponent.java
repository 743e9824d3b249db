/*
 * Dagger component for ConnectResultActivity. The builder takes the activity's
 * ConnectResultContract.View and AppComponent, and inject fills the activity from
 * ConnectResultModule. A scoped binding is created once for each component that build() returns.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.ConnectResultModule;
import com.welraria.zbnote.mvp.contract.ConnectResultContract;
import com.welraria.zbnote.mvp.ui.activity.ConnectResultActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = ConnectResultModule.class
)
public interface ConnectResultComponent {
    void inject(ConnectResultActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ConnectResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConnectResultComponent build();
    }
}

/*
 * Dagger component that injects ChangeUserActivity from ChangeUserModule and AppComponent. The
 * builder's view call binds the ChangeUserContract.View, so the module can rely on receiving the
 * view instead of creating it.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.ChangeUserModule;
import com.welraria.zbnote.mvp.contract.ChangeUserContract;
import com.welraria.zbnote.mvp.ui.activity.ChangeUserActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = ChangeUserModule.class
)
public interface ChangeUserComponent {
    void inject(ChangeUserActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ChangeUserContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangeUserComponent build();
    }
}

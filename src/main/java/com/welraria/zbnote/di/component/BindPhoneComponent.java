/*
 * Dagger component that injects BindPhoneActivity. Because AppComponent is a dependency and not a
 * parent, only the objects AppComponent exposes through its own methods are reachable here, next
 * to BindPhoneModule's bindings and the bound view.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.BindPhoneModule;
import com.welraria.zbnote.mvp.contract.BindPhoneContract;
import com.welraria.zbnote.mvp.ui.activity.BindPhoneActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = BindPhoneModule.class
)
public interface BindPhoneComponent {
    void inject(BindPhoneActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(BindPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindPhoneComponent build();
    }
}

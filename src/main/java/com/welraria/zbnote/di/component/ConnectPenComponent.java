/*
 * Declares a builder that binds a ConnectPenContract.View instance and takes AppComponent as a
 * dependency. The result is an ActivityScope component built over the bindings of
 * ConnectPenModule.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.ConnectPenModule;
import com.welraria.zbnote.mvp.contract.ConnectPenContract;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = ConnectPenModule.class
)
public interface ConnectPenComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ConnectPenContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConnectPenComponent build();
    }
}

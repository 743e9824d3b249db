/*
 * Dagger component that injects ConnectStepTwoFragment. Its builder binds a
 * ConnectStepTwoContract.View and takes AppComponent. The FragmentScope bindings from
 * ConnectStepTwoModule last as long as the built component does.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.ConnectStepTwoModule;
import com.welraria.zbnote.mvp.contract.ConnectStepTwoContract;
import com.welraria.zbnote.mvp.ui.fragment.ConnectStepTwoFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ConnectStepTwoModule.class)
public interface ConnectStepTwoComponent {
    void inject(ConnectStepTwoFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConnectStepTwoContract.View view);
        Builder appComponent(AppComponent appComponent);
        ConnectStepTwoComponent build();
    }
}

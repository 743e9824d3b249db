/*
 * Dagger component for ConnectStepThreeFragment under FragmentScope. The view passed to the
 * builder is bound as ConnectStepThreeContract.View and is supplied to ConnectStepThreeModule's
 * bindings. AppComponent supplies the app-wide objects that inject may also need.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.ConnectStepThreeModule;
import com.welraria.zbnote.mvp.contract.ConnectStepThreeContract;
import com.welraria.zbnote.mvp.ui.fragment.ConnectStepThreeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ConnectStepThreeModule.class)
public interface ConnectStepThreeComponent {
    void inject(ConnectStepThreeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConnectStepThreeContract.View view);
        Builder appComponent(AppComponent appComponent);
        ConnectStepThreeComponent build();
    }
}

/*
 * Dagger component that injects ConnectStepOneFragment under FragmentScope. Its builder needs both
 * the ConnectStepOneContract.View instance and AppComponent before build(), and it draws further
 * bindings from ConnectStepOneModule.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.ConnectStepOneModule;
import com.welraria.zbnote.mvp.contract.ConnectStepOneContract;
import com.welraria.zbnote.mvp.ui.fragment.ConnectStepOneFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ConnectStepOneModule.class)
public interface ConnectStepOneComponent {
    void inject(ConnectStepOneFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConnectStepOneContract.View view);
        Builder appComponent(AppComponent appComponent);
        ConnectStepOneComponent build();
    }
}

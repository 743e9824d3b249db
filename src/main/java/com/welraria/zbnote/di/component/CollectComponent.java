/*
 * Dagger component that injects CollectFragment under FragmentScope. Its builder binds the
 * CollectContract.View and takes AppComponent. The graph behind inject is made of those two and
 * CollectModule.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.CollectModule;
import com.welraria.zbnote.mvp.contract.CollectContract;
import com.welraria.zbnote.mvp.ui.fragment.CollectFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CollectModule.class)
public interface CollectComponent {
    void inject(CollectFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CollectContract.View view);
        Builder appComponent(AppComponent appComponent);
        CollectComponent build();
    }
}

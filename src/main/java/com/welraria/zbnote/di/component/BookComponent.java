/*
 * Dagger component that injects BookFragment under FragmentScope. Its builder binds the fragment's
 * BookContract.View and takes AppComponent. Each built component holds its own set of scoped
 * bindings from BookModule.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.di.module.BookModule;
import com.welraria.zbnote.mvp.contract.BookContract;
import com.welraria.zbnote.mvp.ui.fragment.BookFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = BookModule.class)
public interface BookComponent {
    void inject(BookFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BookContract.View view);
        Builder appComponent(AppComponent appComponent);
        BookComponent build();
    }
}

/*
 * Dagger component for BookMessageActivity. The view given to the builder may not be null, since
 * Dagger checks @BindsInstance arguments that are not marked nullable. build() then needs
 * AppComponent before it returns a component for inject.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.BookMessageModule;
import com.welraria.zbnote.mvp.contract.BookMessageContract;
import com.welraria.zbnote.mvp.ui.activity.BookMessageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = BookMessageModule.class
)
public interface BookMessageComponent {
    void inject(BookMessageActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(BookMessageContract.View view);

        Builder appComponent(AppComponent appComponent);

        BookMessageComponent build();
    }
}

/*
 * Dagger component that injects AddNewActivity from AddNewModule and AppComponent. It is under
 * ActivityScope, so a scoped binding in the module is made once per built component and is shared
 * by everything that component injects.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.AddNewModule;
import com.welraria.zbnote.mvp.contract.AddNewContract;
import com.welraria.zbnote.mvp.ui.activity.AddNewActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = AddNewModule.class
)
public interface AddNewComponent {
    void inject(AddNewActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AddNewContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddNewComponent build();
    }
}

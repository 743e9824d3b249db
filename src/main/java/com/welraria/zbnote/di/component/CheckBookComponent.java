/*
 * Dagger component for CheckBookActivity under ActivityScope. The builder takes the
 * CheckBookContract.View and AppComponent, and inject fills the activity's fields from
 * CheckBookModule and from what AppComponent exposes.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.CheckBookModule;
import com.welraria.zbnote.mvp.contract.CheckBookContract;
import com.welraria.zbnote.mvp.ui.activity.CheckBookActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = CheckBookModule.class
)
public interface CheckBookComponent {
    void inject(CheckBookActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CheckBookContract.View view);

        Builder appComponent(AppComponent appComponent);

        CheckBookComponent build();
    }
}

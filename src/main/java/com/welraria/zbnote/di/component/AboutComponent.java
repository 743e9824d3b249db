/*
 * Dagger component for AboutActivity. Its builder takes the activity's AboutContract.View as a
 * bound instance and the shared AppComponent as a dependency. inject then fills the activity's
 * fields from AboutModule together with what AppComponent exposes.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.AboutModule;
import com.welraria.zbnote.mvp.contract.AboutContract;
import com.welraria.zbnote.mvp.ui.activity.AboutActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = AboutModule.class
)
public interface AboutComponent {
    void inject(AboutActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AboutContract.View view);

        Builder appComponent(AppComponent appComponent);

        AboutComponent build();
    }
}

/*
 * Dagger component for CollectListDetailActivity. Its builder binds a
 * CollectListDetailContract.View instance and takes AppComponent as a dependency. inject then
 * populates the activity from CollectListDetailModule and from what AppComponent exposes, with
 * scoped bindings kept per component.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.CollectListDetailModule;
import com.welraria.zbnote.mvp.contract.CollectListDetailContract;
import com.welraria.zbnote.mvp.ui.activity.CollectListDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = CollectListDetailModule.class
)
public interface CollectListDetailComponent {
    void inject(CollectListDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CollectListDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        CollectListDetailComponent build();
    }
}

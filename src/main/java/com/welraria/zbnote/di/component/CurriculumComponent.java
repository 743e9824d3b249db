/*
 * Dagger component for CurriculumActivity under ActivityScope. The builder takes a
 * CurriculumContract.View, which must not be null, and AppComponent. inject then fills the
 * activity's fields from CurriculumModule and from what AppComponent exposes.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.CurriculumModule;
import com.welraria.zbnote.mvp.contract.CurriculumContract;
import com.welraria.zbnote.mvp.ui.activity.CurriculumActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = CurriculumModule.class
)
public interface CurriculumComponent {
    void inject(CurriculumActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CurriculumContract.View view);

        Builder appComponent(AppComponent appComponent);

        CurriculumComponent build();
    }
}

/*
 * Dagger component for AudioListActivity. Both the AudioListContract.View and AppComponent must be
 * passed to the builder before build(). Dagger's generated build() throws IllegalStateException if
 * the dependency component is not set.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.AudioListModule;
import com.welraria.zbnote.mvp.contract.AudioListContract;
import com.welraria.zbnote.mvp.ui.activity.AudioListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = AudioListModule.class
)
public interface AudioListComponent {
    void inject(AudioListActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AudioListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AudioListComponent build();
    }
}

/*
 * Dagger component for AudioRecordActivity. The view handed to the builder through @BindsInstance
 * is the very object supplied wherever AudioRecordContract.View is needed inside the graph,
 * including the bindings of AudioRecordModule.
 */
package com.welraria.zbnote.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.di.module.AudioRecordModule;
import com.welraria.zbnote.mvp.contract.AudioRecordContract;
import com.welraria.zbnote.mvp.ui.activity.AudioRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = AudioRecordModule.class
)
public interface AudioRecordComponent {
    void inject(AudioRecordActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AudioRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        AudioRecordComponent build();
    }
}

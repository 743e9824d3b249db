/*
 * Maps MyNewAudioShareContract.Model to one concrete class; the class is abstract because @Binds
 * needs no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.MyNewAudioShareContract;
import com.welraria.zbnote.mvp.model.MyNewAudioShareModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyNewAudioShareContract.Model to MyNewAudioShareModel for MyNewAudioShareComponent.
 */
@Module
public abstract class MyNewAudioShareModule {

    /**
     * Requests for the Model get the MyNewAudioShareModel that Dagger builds.
     */
    @Binds
    abstract MyNewAudioShareContract.Model bindMyNewAudioShareModel(MyNewAudioShareModel model);
}

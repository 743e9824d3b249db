/*
 * Maps AudioListContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.AudioListContract;
import com.welraria.zbnote.mvp.model.AudioListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds AudioListContract.Model to AudioListModel for AudioListComponent.
 */
@Module
public abstract class AudioListModule {

    /**
     * AudioListModel must itself be obtainable.
     */
    @Binds
    abstract AudioListContract.Model bindAudioListModel(AudioListModel model);
}

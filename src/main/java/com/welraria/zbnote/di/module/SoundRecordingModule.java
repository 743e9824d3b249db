/*
 * Maps SoundRecordingContract.Model to one concrete class; the class is abstract because @Binds
 * needs no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.SoundRecordingContract;
import com.welraria.zbnote.mvp.model.SoundRecordingModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds SoundRecordingContract.Model to SoundRecordingModel for SoundRecordingComponent.
 */
@Module
public abstract class SoundRecordingModule {

    /**
     * SoundRecordingModel must itself be obtainable from the graph.
     */
    @Binds
    abstract SoundRecordingContract.Model bindSoundRecordingModel(SoundRecordingModel model);
}

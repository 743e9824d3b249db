/*
 * Maps VideoPlayContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.VideoPlayContract;
import com.welraria.zbnote.mvp.model.VideoPlayModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds VideoPlayContract.Model to VideoPlayModel for VideoPlayComponent.
 */
@Module
public abstract class VideoPlayModule {

    /**
     * VideoPlayModel must itself be obtainable.
     */
    @Binds
    abstract VideoPlayContract.Model bindVideoPlayModel(VideoPlayModel model);
}

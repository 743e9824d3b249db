/*
 * Maps PlayBackContract.Model to one concrete class; the class is abstract because @Binds needs no
 * body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.PlayBackContract;
import com.welraria.zbnote.mvp.model.PlayBackModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PlayBackContract.Model to PlayBackModel for PlayBackComponent.
 */
@Module
public abstract class PlayBackModule {

    /**
     * PlayBackModel must itself be obtainable.
     */
    @Binds
    abstract PlayBackContract.Model bindPlayBackModel(PlayBackModel model);
}

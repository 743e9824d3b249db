/*
 * Maps HishtoryContract.Model to one concrete class; the class is abstract because @Binds needs no
 * body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.HishtoryContract;
import com.welraria.zbnote.mvp.model.HishtoryModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds HishtoryContract.Model to HishtoryModel for HishtoryComponent.
 */
@Module
public abstract class HishtoryModule {

    /**
     * HishtoryModel must itself be obtainable.
     */
    @Binds
    abstract HishtoryContract.Model bindHishtoryModel(HishtoryModel model);
}

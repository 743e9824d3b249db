/*
 * Maps PenDetailContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.PenDetailContract;
import com.welraria.zbnote.mvp.model.PenDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PenDetailContract.Model to PenDetailModel for PenDetailComponent.
 */
@Module
public abstract class PenDetailModule {

    /**
     * PenDetailModel must itself be obtainable.
     */
    @Binds
    abstract PenDetailContract.Model bindPenDetailModel(PenDetailModel model);
}

/*
 * Maps IdentificationContract.Model to one concrete class; the class is abstract because @Binds
 * needs no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.IdentificationContract;
import com.welraria.zbnote.mvp.model.IdentificationModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds IdentificationContract.Model to IdentificationModel for IdentificationComponent.
 */
@Module
public abstract class IdentificationModule {

    /**
     * IdentificationModel must itself be obtainable from the graph.
     */
    @Binds
    abstract IdentificationContract.Model bindIdentificationModel(IdentificationModel model);
}

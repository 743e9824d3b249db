/*
 * Maps FillingRecordContract.Model to one concrete class; the class is abstract because @Binds
 * needs no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.FillingRecordContract;
import com.welraria.zbnote.mvp.model.FillingRecordModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds FillingRecordContract.Model to FillingRecordModel for FillingRecordComponent.
 */
@Module
public abstract class FillingRecordModule {

    /**
     * FillingRecordModel must itself be obtainable from the graph.
     */
    @Binds
    abstract FillingRecordContract.Model bindFillingRecordModel(FillingRecordModel model);
}

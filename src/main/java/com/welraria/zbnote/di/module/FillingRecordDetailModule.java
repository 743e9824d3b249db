/*
 * Maps FillingRecordDetailContract.Model to one concrete class; the class is abstract because
 * @Binds needs no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.FillingRecordDetailContract;
import com.welraria.zbnote.mvp.model.FillingRecordDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds FillingRecordDetailContract.Model to FillingRecordDetailModel for FillingRecordDetailComponent.
 */
@Module
public abstract class FillingRecordDetailModule {

    /**
     * Requests for the Model get the FillingRecordDetailModel that Dagger builds.
     */
    @Binds
    abstract FillingRecordDetailContract.Model bindFillingRecordDetailModel(FillingRecordDetailModel model);
}

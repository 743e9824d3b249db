/*
 * Maps CollectListDetailContract.Model to one concrete class; the class is abstract because @Binds
 * needs no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.CollectListDetailContract;
import com.welraria.zbnote.mvp.model.CollectListDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds CollectListDetailContract.Model to CollectListDetailModel for CollectListDetailComponent.
 */
@Module
public abstract class CollectListDetailModule {

    /**
     * Requests for the Model get the CollectListDetailModel that Dagger builds.
     */
    @Binds
    abstract CollectListDetailContract.Model bindCollectListDetailModel(CollectListDetailModel model);
}

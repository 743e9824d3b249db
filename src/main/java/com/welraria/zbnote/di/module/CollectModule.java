/*
 * Maps the CollectContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.CollectContract;
import com.welraria.zbnote.mvp.model.CollectModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds CollectContract.Model to CollectModel for CollectComponent.
 */
@Module
public abstract class CollectModule {

    /**
     * CollectModel must itself be obtainable from the graph.
     */
    @Binds
    abstract CollectContract.Model bindCollectModel(CollectModel model);
}

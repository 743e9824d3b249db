/*
 * Maps RecentCollectContract.Model to one concrete class; the class is abstract because @Binds
 * needs no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.RecentCollectContract;
import com.welraria.zbnote.mvp.model.RecentCollectModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds RecentCollectContract.Model to RecentCollectModel for RecentCollectComponent.
 */
@Module
public abstract class RecentCollectModule {

    /**
     * RecentCollectModel must itself be obtainable from the graph.
     */
    @Binds
    abstract RecentCollectContract.Model bindRecentCollectModel(RecentCollectModel model);
}

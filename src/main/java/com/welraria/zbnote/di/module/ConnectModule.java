/*
 * Maps the ConnectContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.ConnectContract;
import com.welraria.zbnote.mvp.model.ConnectModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ConnectContract.Model to ConnectModel for ConnectComponent.
 */
@Module
public abstract class ConnectModule {

    /**
     * ConnectModel must itself be obtainable from the graph.
     */
    @Binds
    abstract ConnectContract.Model bindConnectModel(ConnectModel model);
}

/*
 * Maps the WebContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.WebContract;
import com.welraria.zbnote.mvp.model.WebModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds WebContract.Model to WebModel for WebComponent.
 */
@Module
public abstract class WebModule {

    /**
     * WebModel must itself be obtainable from the graph.
     */
    @Binds
    abstract WebContract.Model bindWebModel(WebModel model);
}

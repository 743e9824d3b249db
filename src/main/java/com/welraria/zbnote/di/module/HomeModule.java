/*
 * Maps the HomeContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.HomeContract;
import com.welraria.zbnote.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds HomeContract.Model to HomeModel for HomeComponent.
 */
@Module
public abstract class HomeModule {

    /**
     * HomeModel must itself be obtainable from the graph.
     */
    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}

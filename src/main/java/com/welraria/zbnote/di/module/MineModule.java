/*
 * Maps the MineContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.MineContract;
import com.welraria.zbnote.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MineContract.Model to MineModel for MineComponent.
 */
@Module
public abstract class MineModule {

    /**
     * MineModel must itself be obtainable from the graph.
     */
    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);
}

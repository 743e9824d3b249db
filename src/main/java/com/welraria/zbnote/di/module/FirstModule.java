/*
 * Maps the FirstContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.FirstContract;
import com.welraria.zbnote.mvp.model.FirstModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds FirstContract.Model to FirstModel for FirstComponent.
 */
@Module
public abstract class FirstModule {

    /**
     * FirstModel must itself be obtainable from the graph.
     */
    @Binds
    abstract FirstContract.Model bindFirstModel(FirstModel model);
}

/*
 * Maps the MyShareContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.MyShareContract;
import com.welraria.zbnote.mvp.model.MyShareModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyShareContract.Model to MyShareModel for MyShareComponent.
 */
@Module
public abstract class MyShareModule {

    /**
     * MyShareModel must itself be obtainable from the graph.
     */
    @Binds
    abstract MyShareContract.Model bindMyShareModel(MyShareModel model);
}

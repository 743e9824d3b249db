/*
 * Maps MyCollectContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.MyCollectContract;
import com.welraria.zbnote.mvp.model.MyCollectModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyCollectContract.Model to MyCollectModel for MyCollectComponent.
 */
@Module
public abstract class MyCollectModule {

    /**
     * MyCollectModel must itself be obtainable.
     */
    @Binds
    abstract MyCollectContract.Model bindMyCollectModel(MyCollectModel model);
}

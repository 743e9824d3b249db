/*
 * Maps the ShopContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.ShopContract;
import com.welraria.zbnote.mvp.model.ShopModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ShopContract.Model to ShopModel for ShopComponent.
 */
@Module
public abstract class ShopModule {

    /**
     * ShopModel must itself be obtainable from the graph.
     */
    @Binds
    abstract ShopContract.Model bindShopModel(ShopModel model);
}

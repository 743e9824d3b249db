/*
 * Maps InterfileContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.InterfileContract;
import com.welraria.zbnote.mvp.model.InterfileModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds InterfileContract.Model to InterfileModel for InterfileComponent.
 */
@Module
public abstract class InterfileModule {

    /**
     * InterfileModel must itself be obtainable.
     */
    @Binds
    abstract InterfileContract.Model bindInterfileModel(InterfileModel model);
}

/*
 * Maps BindPhoneContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.BindPhoneContract;
import com.welraria.zbnote.mvp.model.BindPhoneModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds BindPhoneContract.Model to BindPhoneModel for BindPhoneComponent.
 */
@Module
public abstract class BindPhoneModule {

    /**
     * BindPhoneModel must itself be obtainable.
     */
    @Binds
    abstract BindPhoneContract.Model bindBindPhoneModel(BindPhoneModel model);
}

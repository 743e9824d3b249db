/*
 * Maps RegisNextContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.RegisNextContract;
import com.welraria.zbnote.mvp.model.RegisNextModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds RegisNextContract.Model to RegisNextModel for RegisNextComponent.
 */
@Module
public abstract class RegisNextModule {

    /**
     * RegisNextModel must itself be obtainable.
     */
    @Binds
    abstract RegisNextContract.Model bindRegisNextModel(RegisNextModel model);
}

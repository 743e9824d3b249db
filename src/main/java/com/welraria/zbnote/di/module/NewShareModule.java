/*
 * Maps NewShareContract.Model to one concrete class; the class is abstract because @Binds needs no
 * body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.NewShareContract;
import com.welraria.zbnote.mvp.model.NewShareModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds NewShareContract.Model to NewShareModel for NewShareComponent.
 */
@Module
public abstract class NewShareModule {

    /**
     * NewShareModel must itself be obtainable.
     */
    @Binds
    abstract NewShareContract.Model bindNewShareModel(NewShareModel model);
}

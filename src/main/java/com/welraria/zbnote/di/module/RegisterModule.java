/*
 * Maps RegisterContract.Model to one concrete class; the class is abstract because @Binds needs no
 * body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.RegisterContract;
import com.welraria.zbnote.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds RegisterContract.Model to RegisterModel for RegisterComponent.
 */
@Module
public abstract class RegisterModule {

    /**
     * RegisterModel must itself be obtainable.
     */
    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}

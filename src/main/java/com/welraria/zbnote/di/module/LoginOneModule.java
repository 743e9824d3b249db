/*
 * Maps LoginOneContract.Model to one concrete class; the class is abstract because @Binds needs no
 * body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.LoginOneContract;
import com.welraria.zbnote.mvp.model.LoginOneModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds LoginOneContract.Model to LoginOneModel for LoginOneComponent.
 */
@Module
public abstract class LoginOneModule {

    /**
     * LoginOneModel must itself be obtainable.
     */
    @Binds
    abstract LoginOneContract.Model bindLoginOneModel(LoginOneModel model);
}

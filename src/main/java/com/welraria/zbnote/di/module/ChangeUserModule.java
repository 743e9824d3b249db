/*
 * Maps ChangeUserContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.ChangeUserContract;
import com.welraria.zbnote.mvp.model.ChangeUserModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ChangeUserContract.Model to ChangeUserModel for ChangeUserComponent.
 */
@Module
public abstract class ChangeUserModule {

    /**
     * ChangeUserModel must itself be obtainable.
     */
    @Binds
    abstract ChangeUserContract.Model bindChangeUserModel(ChangeUserModel model);
}

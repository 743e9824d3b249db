/*
 * Maps NewMessageContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.NewMessageContract;
import com.welraria.zbnote.mvp.model.NewMessageModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds NewMessageContract.Model to NewMessageModel for NewMessageComponent.
 */
@Module
public abstract class NewMessageModule {

    /**
     * NewMessageModel must itself be obtainable.
     */
    @Binds
    abstract NewMessageContract.Model bindNewMessageModel(NewMessageModel model);
}

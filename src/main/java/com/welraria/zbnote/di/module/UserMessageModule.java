/*
 * Maps UserMessageContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.UserMessageContract;
import com.welraria.zbnote.mvp.model.UserMessageModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds UserMessageContract.Model to UserMessageModel for UserMessageComponent.
 */
@Module
public abstract class UserMessageModule {

    /**
     * UserMessageModel must itself be obtainable from the graph.
     */
    @Binds
    abstract UserMessageContract.Model bindUserMessageModel(UserMessageModel model);
}

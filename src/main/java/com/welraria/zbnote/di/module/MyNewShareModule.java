/*
 * Maps MyNewShareContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.MyNewShareContract;
import com.welraria.zbnote.mvp.model.MyNewShareModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds MyNewShareContract.Model to MyNewShareModel for MyNewShareComponent.
 */
@Module
public abstract class MyNewShareModule {

    /**
     * MyNewShareModel must itself be obtainable.
     */
    @Binds
    abstract MyNewShareContract.Model bindMyNewShareModel(MyNewShareModel model);
}

/*
 * Maps the LoginContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.LoginContract;
import com.welraria.zbnote.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds LoginContract.Model to LoginModel for LoginComponent.
 */
@Module
public abstract class LoginModule {

    /**
     * LoginModel must itself be obtainable from the graph.
     */
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}

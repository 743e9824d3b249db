/*
 * Maps the AboutContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.AboutContract;
import com.welraria.zbnote.mvp.model.AboutModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds AboutContract.Model to AboutModel for AboutComponent.
 */
@Module
public abstract class AboutModule {

    /**
     * AboutModel must itself be obtainable from the graph.
     */
    @Binds
    abstract AboutContract.Model bindAboutModel(AboutModel model);
}

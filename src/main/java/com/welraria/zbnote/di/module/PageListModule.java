/*
 * Maps PageListContract.Model to one concrete class; the class is abstract because @Binds needs no
 * body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.PageListContract;
import com.welraria.zbnote.mvp.model.PageListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PageListContract.Model to PageListModel for PageListComponent.
 */
@Module
public abstract class PageListModule {

    /**
     * PageListModel must itself be obtainable.
     */
    @Binds
    abstract PageListContract.Model bindPageListModel(PageListModel model);
}

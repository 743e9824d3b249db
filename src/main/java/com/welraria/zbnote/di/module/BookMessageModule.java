/*
 * Maps BookMessageContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.BookMessageContract;
import com.welraria.zbnote.mvp.model.BookMessageModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds BookMessageContract.Model to BookMessageModel for BookMessageComponent.
 */
@Module
public abstract class BookMessageModule {

    /**
     * BookMessageModel must itself be obtainable from the graph.
     */
    @Binds
    abstract BookMessageContract.Model bindBookMessageModel(BookMessageModel model);
}

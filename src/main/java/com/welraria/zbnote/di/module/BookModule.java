/*
 * Maps the BookContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.BookContract;
import com.welraria.zbnote.mvp.model.BookModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds BookContract.Model to BookModel for BookComponent.
 */
@Module
public abstract class BookModule {

    /**
     * BookModel must itself be obtainable from the graph.
     */
    @Binds
    abstract BookContract.Model bindBookModel(BookModel model);
}

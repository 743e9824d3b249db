/*
 * Maps SearchResultContract.Model to one concrete class; the class is abstract because @Binds
 * needs no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.SearchResultContract;
import com.welraria.zbnote.mvp.model.SearchResultModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds SearchResultContract.Model to SearchResultModel for SearchResultComponent.
 */
@Module
public abstract class SearchResultModule {

    /**
     * SearchResultModel must itself be obtainable from the graph.
     */
    @Binds
    abstract SearchResultContract.Model bindSearchResultModel(SearchResultModel model);
}

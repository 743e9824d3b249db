/*
 * Maps the PaintContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.PaintContract;
import com.welraria.zbnote.mvp.model.PaintModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds PaintContract.Model to PaintModel for PaintComponent.
 */
@Module
public abstract class PaintModule {

    /**
     * PaintModel must itself be obtainable from the graph.
     */
    @Binds
    abstract PaintContract.Model bindPaintModel(PaintModel model);
}

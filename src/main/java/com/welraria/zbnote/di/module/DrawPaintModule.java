/*
 * Maps DrawPaintContract.Model to one concrete class; the class is abstract because @Binds needs
 * no body.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.DrawPaintContract;
import com.welraria.zbnote.mvp.model.DrawPaintModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds DrawPaintContract.Model to DrawPaintModel for DrawPaintComponent.
 */
@Module
public abstract class DrawPaintModule {

    /**
     * DrawPaintModel must itself be obtainable.
     */
    @Binds
    abstract DrawPaintContract.Model bindDrawPaintModel(DrawPaintModel model);
}

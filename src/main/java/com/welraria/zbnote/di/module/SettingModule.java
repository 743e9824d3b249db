/*
 * Maps the SettingContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.SettingContract;
import com.welraria.zbnote.mvp.model.SettingModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds SettingContract.Model to SettingModel for SettingComponent.
 */
@Module
public abstract class SettingModule {

    /**
     * SettingModel must itself be obtainable from the graph, as the presenter's model.
     */
    @Binds
    abstract SettingContract.Model bindSettingModel(SettingModel model);
}

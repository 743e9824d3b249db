/*
 * Maps the AddNewContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.AddNewContract;
import com.welraria.zbnote.mvp.model.AddNewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds AddNewContract.Model to AddNewModel for AddNewComponent.
 */
@Module
public abstract class AddNewModule {

    /**
     * AddNewModel must itself be obtainable from the graph.
     */
    @Binds
    abstract AddNewContract.Model bindAddNewModel(AddNewModel model);
}

/*
 * Maps the NoteTagContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.NoteTagContract;
import com.welraria.zbnote.mvp.model.NoteTagModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds NoteTagContract.Model to NoteTagModel for NoteTagComponent.
 */
@Module
public abstract class NoteTagModule {

    /**
     * NoteTagModel must itself be obtainable from the graph.
     */
    @Binds
    abstract NoteTagContract.Model bindNoteTagModel(NoteTagModel model);
}

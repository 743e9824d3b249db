/*
 * Maps the NoteContract.Model interface to one concrete class.
 */
package com.welraria.zbnote.di.module;

import com.welraria.zbnote.mvp.contract.NoteContract;
import com.welraria.zbnote.mvp.model.NoteModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds NoteContract.Model to NoteModel for NoteComponent.
 */
@Module
public abstract class NoteModule {

    /**
     * NoteModel must itself be obtainable from the graph.
     */
    @Binds
    abstract NoteContract.Model bindNoteModel(NoteModel model);
}

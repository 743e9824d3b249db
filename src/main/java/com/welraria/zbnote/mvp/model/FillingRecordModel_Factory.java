/*
 * Produces FillingRecordModel objects: provideInstance passes the repository manager to the
 * constructor, then sets Gson and Application through FillingRecordModel_MembersInjector. get()
 * only forwards the stored providers, so every call returns a new model unless a surrounding scope
 * keeps one.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillingRecordModel_Factory implements Factory<FillingRecordModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public FillingRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FillingRecordModel get() {
        return provideInstance(this.repositoryManagerProvider, this.mGsonProvider, this.mApplicationProvider);
    }

    public static FillingRecordModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Field injection needs a constructed object, so the constructor runs first; Gson is then
        // set before Application.
        FillingRecordModel instance = new FillingRecordModel(repositoryManagerProvider.get());
        FillingRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FillingRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FillingRecordModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FillingRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds the model from a ready repository manager only, leaving the injected fields null for
     * the caller to fill.
     */
    public static FillingRecordModel newFillingRecordModel(IRepositoryManager repositoryManager) {
        return new FillingRecordModel(repositoryManager);
    }
}

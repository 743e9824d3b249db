/*
 * Builds PenDetailModel objects for Dagger. get passes the repository manager from its provider
 * into the constructor, then sets the Gson and Application fields through the members injector's
 * static helpers. The providers are kept for the factory's lifetime and asked for a value on every
 * build, so each get returns a new model instance.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PenDetailModel_Factory implements Factory<PenDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PenDetailModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PenDetailModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The constructor must run before field injection because the fields belong to the instance it
     * creates; Gson is set first, then Application, matching injectMembers.
     */
    public static PenDetailModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        PenDetailModel instance = new PenDetailModel(repositoryManagerProvider.get());
        PenDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PenDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor that keeps the three providers for later get calls.
     */
    public static PenDetailModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new PenDetailModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds the model through its constructor only; mGson and mApplication stay null unless
     * something injects them afterwards.
     */
    public static PenDetailModel newPenDetailModel(IRepositoryManager repositoryManager) {
        return new PenDetailModel(repositoryManager);
    }
}

/*
 * Creates PlayBackModel objects for Dagger by combining constructor injection of the repository
 * manager with field injection of Gson and Application. The three providers are stored once; every
 * get asks each of them for a value and constructs a new model, so this factory itself never
 * reuses an instance.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayBackModel_Factory implements Factory<PlayBackModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PlayBackModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PlayBackModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The constructor comes first because the field setters need an existing object; the two
     * fields are then filled through the members injector so both paths assign them the same way.
     */
    public static PlayBackModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        PlayBackModel instance = new PlayBackModel(repositoryManagerProvider.get());
        PlayBackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PlayBackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor that keeps the providers for later get calls.
     */
    public static PlayBackModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new PlayBackModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructor-only build: the returned model has null mGson and mApplication until they are
     * injected.
     */
    public static PlayBackModel newPlayBackModel(IRepositoryManager repositoryManager) {
        return new PlayBackModel(repositoryManager);
    }
}

/*
 * Creates FeedBackModel objects: the repository manager goes into the constructor, and Gson and
 * Application are then set through FeedBackModel_MembersInjector. The factory keeps the three
 * providers from create() and builds a new model on every get().
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackModel_Factory implements Factory<FeedBackModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Constructor first, fields after; the constructor only calls super, so it does not depend
        // on them, and feedback needs only the repository manager.
        FeedBackModel instance = new FeedBackModel(repositoryManagerProvider.get());
        FeedBackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        // Uses the static setter, so no injector object is created for each build.
        FeedBackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new FeedBackModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackModel newFeedBackModel(IRepositoryManager repositoryManager) {
        // Returns a model whose feedback call works but whose mGson and mApplication are null.
        return new FeedBackModel(repositoryManager);
    }
}

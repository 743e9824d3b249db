/*
 * Produces RecentCollectModel objects for Dagger. get hands the repository manager from its
 * provider to the constructor, then has the members injector set the Gson and Application fields.
 * The providers live as long as the factory and are queried on every build, so each get yields a
 * distinct model rather than a cached one.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentCollectModel_Factory implements Factory<RecentCollectModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RecentCollectModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public RecentCollectModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Construction precedes field injection because the setters need the object; routing both
     * fields through the members injector keeps the assignment logic in one place.
     */
    public static RecentCollectModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        RecentCollectModel instance = new RecentCollectModel(repositoryManagerProvider.get());
        RecentCollectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        RecentCollectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor that keeps the three providers for later builds.
     */
    public static RecentCollectModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new RecentCollectModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection entirely, so the returned model has null mGson and mApplication until
     * they are set.
     */
    public static RecentCollectModel newRecentCollectModel(IRepositoryManager repositoryManager) {
        return new RecentCollectModel(repositoryManager);
    }
}

/*
 * Builds RegisNextModel objects for Dagger: the repository manager goes into the constructor, then
 * Gson and Application are set through the members injector. The providers are stored once and
 * queried on every get, so each call constructs a new model instead of returning an earlier one.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisNextModel_Factory implements Factory<RegisNextModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RegisNextModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public RegisNextModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The object has to exist before its fields can be set, so the constructor runs first and the
     * injector's static helpers fill Gson and then Application.
     */
    public static RegisNextModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        RegisNextModel instance = new RegisNextModel(repositoryManagerProvider.get());
        RegisNextModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        RegisNextModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor that keeps the providers for later get calls.
     */
    public static RegisNextModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new RegisNextModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructor-only build that leaves mGson and mApplication null until injection happens
     * separately.
     */
    public static RegisNextModel newRegisNextModel(IRepositoryManager repositoryManager) {
        return new RegisNextModel(repositoryManager);
    }
}

/*
 * Creates HishtoryModel instances: provideInstance passes the repository manager to the
 * constructor, then sets Gson and Application with HishtoryModel_MembersInjector's static setters.
 * get() only forwards the stored providers, so each call yields a new model and any reuse is left
 * to a surrounding scope.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HishtoryModel_Factory implements Factory<HishtoryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public HishtoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public HishtoryModel get() {
        return provideInstance(this.repositoryManagerProvider, this.mGsonProvider, this.mApplicationProvider);
    }

    public static HishtoryModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The object is built first because the field setters need an instance; the providers are
        // read in the order repository manager, Gson, Application.
        HishtoryModel instance = new HishtoryModel(repositoryManagerProvider.get());
        HishtoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HishtoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static HishtoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new HishtoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Creates the model from a ready repository manager only, leaving mGson and mApplication null.
     */
    public static HishtoryModel newHishtoryModel(IRepositoryManager repositoryManager) {
        return new HishtoryModel(repositoryManager);
    }
}

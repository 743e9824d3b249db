/*
 * Supplies FirstModel instances to Dagger. provideInstance reads the repository manager for the
 * constructor, then fills Gson and Application using FirstModel_MembersInjector's static setters.
 * get() only hands over the three stored providers, so each call gives a separate model unless a
 * scope caches it.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstModel_Factory implements Factory<FirstModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public FirstModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FirstModel get() {
        return provideInstance(this.repositoryManagerProvider, this.mGsonProvider, this.mApplicationProvider);
    }

    public static FirstModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Construction must come before field injection because the setters need an object to
        // write into.
        FirstModel instance = new FirstModel(repositoryManagerProvider.get());
        FirstModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FirstModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FirstModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FirstModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Creates a model from a given repository manager without using any provider, so mGson and
     * mApplication remain null.
     */
    public static FirstModel newFirstModel(IRepositoryManager repositoryManager) {
        return new FirstModel(repositoryManager);
    }
}

/*
 * Builds ConnectStepOneModel objects for Dagger from three held providers. The repository manager
 * goes into the constructor, and Gson and Application are then written into fields through the
 * members injector's static setters. Every get() call asks each provider for a value again, so
 * whether a result is shared depends on the providers handed to create(), not on this class.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectStepOneModel_Factory implements Factory<ConnectStepOneModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ConnectStepOneModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ConnectStepOneModel get() {
        // Delegates to the static builder, so both paths assemble the model the same way.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ConnectStepOneModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Fields are set only after construction, so the constructor cannot see mGson or
        // mApplication.
        ConnectStepOneModel instance = new ConnectStepOneModel(repositoryManagerProvider.get());
        ConnectStepOneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ConnectStepOneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ConnectStepOneModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Only stores the providers; nothing is resolved until get() runs.
        return new ConnectStepOneModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so the returned model keeps mGson and mApplication unset.
     */
    public static ConnectStepOneModel newConnectStepOneModel(IRepositoryManager repositoryManager) {
        return new ConnectStepOneModel(repositoryManager);
    }
}

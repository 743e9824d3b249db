/*
 * Supplies ConnectStepThreeModel instances. Each get() takes the repository manager for the
 * constructor, then sets mGson and mApplication through ConnectStepThreeModel_MembersInjector. The
 * factory keeps only the providers and caches nothing, so each get() returns a new object.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectStepThreeModel_Factory implements Factory<ConnectStepThreeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ConnectStepThreeModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ConnectStepThreeModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ConnectStepThreeModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // The constructor only calls super(repositoryManager), so setting the fields afterwards is
        // fine; both stay null until the next two lines run.
        ConnectStepThreeModel instance = new ConnectStepThreeModel(repositoryManagerProvider.get());
        ConnectStepThreeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ConnectStepThreeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ConnectStepThreeModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Wraps the providers without resolving them; nothing is built until get().
        return new ConnectStepThreeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructor-only path: the returned model has null mGson and mApplication until something
     * injects them.
     */
    public static ConnectStepThreeModel newConnectStepThreeModel(IRepositoryManager repositoryManager) {
        return new ConnectStepThreeModel(repositoryManager);
    }
}

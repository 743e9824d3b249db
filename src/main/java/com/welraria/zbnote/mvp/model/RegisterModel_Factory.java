/*
 * Produces RegisterModel objects for Dagger by passing the repository manager into the constructor
 * and then setting Gson and Application through the members injector. Providers are held for the
 * factory's lifetime and read on every build, so each get constructs a new model rather than
 * reusing one.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RegisterModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public RegisterModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The constructor runs first because field injection needs an instance; the two static helpers
     * then write Gson and Application in the same order injectMembers uses.
     */
    public static RegisterModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        RegisterModel instance = new RegisterModel(repositoryManagerProvider.get());
        RegisterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        RegisterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor that keeps the providers for later builds.
     */
    public static RegisterModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new RegisterModel_Factory(
                repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds without field injection, so mGson and mApplication are null on the returned model.
     */
    public static RegisterModel newRegisterModel(IRepositoryManager repositoryManager) {
        return new RegisterModel(repositoryManager);
    }
}

/*
 * Produces CurriculumModel objects: the repository manager is passed to the constructor, then Gson
 * and Application are assigned through CurriculumModel_MembersInjector's static setters. Each
 * get() yields a new model, so any ActivityScope sharing has to come from outside this factory.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurriculumModel_Factory implements Factory<CurriculumModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CurriculumModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CurriculumModel get() {
        // Instance path into the static builder, using the providers captured at create().
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CurriculumModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // The fields are filled only after construction, so the constructor cannot use them;
        // getList and getMonth need only the repository manager set here.
        CurriculumModel instance = new CurriculumModel(repositoryManagerProvider.get());
        CurriculumModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CurriculumModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CurriculumModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new CurriculumModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model whose network calls are usable but whose mGson and mApplication are left
     * null.
     */
    public static CurriculumModel newCurriculumModel(IRepositoryManager repositoryManager) {
        return new CurriculumModel(repositoryManager);
    }
}

/*
 * Builds GuideModel objects: the repository manager taken from its provider goes to the
 * constructor, then Gson and Application are set through GuideModel_MembersInjector. get() passes
 * the stored providers to provideInstance, so every call reads all three providers again and
 * builds a new model.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideModel_Factory implements Factory<GuideModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public GuideModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public GuideModel get() {
        return provideInstance(this.repositoryManagerProvider, this.mGsonProvider, this.mApplicationProvider);
    }

    public static GuideModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The constructor must run before the setters, which write into the new object; Gson is
        // assigned before Application.
        GuideModel instance = new GuideModel(repositoryManagerProvider.get());
        GuideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        GuideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static GuideModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new GuideModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model built only from the supplied repository manager; its injected fields stay
     * null until they are set.
     */
    public static GuideModel newGuideModel(IRepositoryManager repositoryManager) {
        return new GuideModel(repositoryManager);
    }
}

/*
 * Creates FillingRecordDetailModel instances by passing the repository manager to the constructor,
 * then assigning Gson and Application through the model's members injector. get() forwards the
 * stored providers to provideInstance. Each call therefore pulls from all three providers again
 * and returns a new model, and any reuse has to come from a scope around this factory.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FillingRecordDetailModel_Factory implements Factory<FillingRecordDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public FillingRecordDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FillingRecordDetailModel get() {
        return provideInstance(this.repositoryManagerProvider, this.mGsonProvider, this.mApplicationProvider);
    }

    public static FillingRecordDetailModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The setters need an object to write into, so construction comes first. The providers are
        // then read in the order repository manager, Gson, Application.
        FillingRecordDetailModel instance = new FillingRecordDetailModel(repositoryManagerProvider.get());
        FillingRecordDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FillingRecordDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FillingRecordDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FillingRecordDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Returns a model whose mGson and mApplication are still null, since only the constructor
     * argument is supplied here.
     */
    public static FillingRecordDetailModel newFillingRecordDetailModel(IRepositoryManager repositoryManager) {
        return new FillingRecordDetailModel(repositoryManager);
    }
}

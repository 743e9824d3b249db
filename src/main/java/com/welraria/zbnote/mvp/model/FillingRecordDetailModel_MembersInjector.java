/*
 * Assigns the Gson and Application fields of a FillingRecordDetailModel that already exists.
 * FillingRecordDetailModel_Factory calls the static setters directly after construction.
 * injectMembers instead pulls fresh values from the stored providers and passes them to the same
 * setters.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillingRecordDetailModel_MembersInjector implements MembersInjector<FillingRecordDetailModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public FillingRecordDetailModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FillingRecordDetailModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FillingRecordDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FillingRecordDetailModel instance) {
        // Each call queries both providers anew, so injecting the same model twice replaces its
        // fields with whatever the providers return at that time.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(FillingRecordDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FillingRecordDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

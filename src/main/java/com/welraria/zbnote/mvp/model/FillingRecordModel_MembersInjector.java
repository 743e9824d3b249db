/*
 * Sets the Gson and Application fields of an existing FillingRecordModel. Two paths reach the
 * static setters: injectMembers, which reads the stored providers, and FillingRecordModel_Factory,
 * which calls the setters directly with values it has already obtained.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillingRecordModel_MembersInjector implements MembersInjector<FillingRecordModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public FillingRecordModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FillingRecordModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FillingRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FillingRecordModel instance) {
        // Both providers are asked again on each call. The setters write the fields directly, so a
        // repeated injection overwrites the earlier values.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(FillingRecordModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FillingRecordModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

/*
 * Sets the Gson and Application fields of an existing HishtoryModel. injectMembers draws both
 * values from the providers held here. HishtoryModel_Factory calls the static setters directly
 * with values it has already read.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HishtoryModel_MembersInjector implements MembersInjector<HishtoryModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public HishtoryModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<HishtoryModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new HishtoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(HishtoryModel instance) {
        // Both providers are read on every call, Gson first, and a second injection into the same
        // model overwrites the earlier fields.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(HishtoryModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(HishtoryModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

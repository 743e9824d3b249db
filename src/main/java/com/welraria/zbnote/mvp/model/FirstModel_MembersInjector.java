/*
 * Writes a Gson and an Application into an existing FirstModel. injectMembers obtains both values
 * from the providers held here. FirstModel_Factory bypasses those providers and calls the static
 * setters with its own values.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstModel_MembersInjector implements MembersInjector<FirstModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public FirstModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FirstModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FirstModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FirstModel instance) {
        // The order is Gson, then Application, and every call reads the providers again rather
        // than reusing earlier values.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(FirstModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FirstModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

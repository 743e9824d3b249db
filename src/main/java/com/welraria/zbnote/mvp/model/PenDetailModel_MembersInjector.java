/*
 * Sets PenDetailModel's Gson and Application fields on an existing instance, either from providers
 * held by the injector or from values handed to the static helpers.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PenDetailModel_MembersInjector implements MembersInjector<PenDetailModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PenDetailModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PenDetailModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PenDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Reads one value from each provider on every call and assigns them in the same order the
     * factory uses.
     */
    @Override
    public void injectMembers(PenDetailModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the package-private field directly, which compiles only because this class shares the
     * model's package.
     */
    public static void injectMGson(PenDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(PenDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

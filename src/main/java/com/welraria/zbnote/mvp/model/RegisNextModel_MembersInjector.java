/*
 * Fills RegisNextModel's Gson and Application fields after construction, from the providers this
 * injector keeps or from values passed to the static helpers.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisNextModel_MembersInjector implements MembersInjector<RegisNextModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RegisNextModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<RegisNextModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RegisNextModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Each call reads a fresh value from both providers and sets Gson before Application, matching
     * the factory.
     */
    @Override
    public void injectMembers(RegisNextModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(RegisNextModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    /**
     * Writes the package-private field directly, which relies on this class being in the model's
     * package.
     */
    public static void injectMApplication(RegisNextModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

/*
 * Fills the Gson and Application fields of an existing GuideModel. injectMembers reads the two
 * providers held here. GuideModel_Factory calls the same static setters directly, right after
 * construction, with values it has already read.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideModel_MembersInjector implements MembersInjector<GuideModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public GuideModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<GuideModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new GuideModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(GuideModel instance) {
        // Each call reads both providers again. Because the setters assign directly, injecting the
        // same model twice replaces the earlier values.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(GuideModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(GuideModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

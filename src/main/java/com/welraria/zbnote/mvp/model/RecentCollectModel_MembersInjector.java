/*
 * Sets RecentCollectModel's Gson and Application fields on an already built instance, from the
 * providers this injector holds or from values given to the static helpers.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentCollectModel_MembersInjector implements MembersInjector<RecentCollectModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RecentCollectModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<RecentCollectModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RecentCollectModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Takes one value from each provider per call and assigns Gson then Application, in step with
     * the factory's order.
     */
    @Override
    public void injectMembers(RecentCollectModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(RecentCollectModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    /**
     * Direct assignment to a package-private field, possible only because this class shares the
     * model's package.
     */
    public static void injectMApplication(RecentCollectModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

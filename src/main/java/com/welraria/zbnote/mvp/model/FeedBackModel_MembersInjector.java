/*
 * Copies a Gson and an Application from Dagger providers into the package-visible fields of a
 * FeedBackModel. injectMembers reads both providers on each call and hands the values to the
 * static setters. Other code can also call those setters to assign one field alone, without a
 * provider.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackModel_MembersInjector implements MembersInjector<FeedBackModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public FeedBackModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FeedBackModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(FeedBackModel instance) {
        // Gson is read and set before Application. Whether each get() returns a shared or a new
        // object depends on the provider's binding.
        injectMGson(instance, this.mGsonProvider.get());
        injectMApplication(instance, this.mApplicationProvider.get());
    }

    public static void injectMGson(FeedBackModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FeedBackModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

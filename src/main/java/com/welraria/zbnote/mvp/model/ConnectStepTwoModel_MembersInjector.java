/*
 * Sets the Gson and Application fields on a ConnectStepTwoModel that already exists. injectMembers
 * pulls one value from each held provider. The static setters take ready values, which lets the
 * factory fill the fields without a second injector object.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectStepTwoModel_MembersInjector implements MembersInjector<ConnectStepTwoModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public ConnectStepTwoModel_MembersInjector(Provider<Gson> mGsonProvider,
                                               Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ConnectStepTwoModel> create(Provider<Gson> mGsonProvider,
                                                              Provider<Application> mApplicationProvider) {
        return new ConnectStepTwoModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ConnectStepTwoModel instance) {
        // Resolves Gson before Application; calling again replaces both fields.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(ConnectStepTwoModel instance, Gson mGson) {
        // Writes the package-private field directly; null is accepted and stored.
        instance.mGson = mGson;
    }

    public static void injectMApplication(ConnectStepTwoModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

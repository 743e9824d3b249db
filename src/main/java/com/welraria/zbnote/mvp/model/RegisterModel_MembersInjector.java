/*
 * Sets RegisterModel's Gson and Application fields on an existing instance, from the providers
 * this injector holds or from values passed to the static helpers.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterModel_MembersInjector implements MembersInjector<RegisterModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public RegisterModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<RegisterModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new RegisterModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Pulls one value from each provider per call and assigns Gson then Application, the factory's
     * order.
     */
    @Override
    public void injectMembers(RegisterModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(RegisterModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    /**
     * Direct write to a package-private field, allowed only because this class shares the model's
     * package.
     */
    public static void injectMApplication(RegisterModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

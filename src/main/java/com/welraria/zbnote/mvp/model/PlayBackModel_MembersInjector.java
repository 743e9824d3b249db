/*
 * Fills PlayBackModel's Gson and Application fields after construction, either from the providers
 * this injector keeps or from values passed straight to the static helpers.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayBackModel_MembersInjector implements MembersInjector<PlayBackModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PlayBackModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PlayBackModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PlayBackModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Each call pulls a fresh value from both providers and writes Gson before Application, the
     * same order the factory follows.
     */
    @Override
    public void injectMembers(PlayBackModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(PlayBackModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    /**
     * Assigns the package-private field directly, which works only because this class lives in the
     * model's package.
     */
    public static void injectMApplication(PlayBackModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}

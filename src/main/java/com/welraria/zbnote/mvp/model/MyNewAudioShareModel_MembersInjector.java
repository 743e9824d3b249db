/*
 * Injects mGson and mApplication into a MyNewAudioShareModel using two Dagger providers.
 * injectMembers obtains one value per provider and calls the static setter for each, Gson first.
 * The factory reuses these setters after it has called the constructor.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Same package as the model, since the setters assign its package-private fields.
 */
public final class MyNewAudioShareModel_MembersInjector implements MembersInjector<MyNewAudioShareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyNewAudioShareModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyNewAudioShareModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyNewAudioShareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyNewAudioShareModel instance) {
    // get is called on every injection, so sharing of the Gson follows the provider's binding
    // scope.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyNewAudioShareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyNewAudioShareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Sets MyCollectModel's mGson and mApplication from two Dagger providers. injectMembers fetches a
 * value from each provider and hands it to a static setter. MyCollectModel_Factory calls those
 * same setters right after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Placed in the model's package so the setters can reach its package-private fields.
 */
public final class MyCollectModel_MembersInjector implements MembersInjector<MyCollectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCollectModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyCollectModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCollectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyCollectModel instance) {
    // A new get per injection; the provider's binding scope decides whether the Gson is shared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyCollectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyCollectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

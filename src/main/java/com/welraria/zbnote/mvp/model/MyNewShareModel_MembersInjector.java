/*
 * Gives a MyNewShareModel its mGson and mApplication values from two Dagger providers.
 * injectMembers reads each provider once per call and passes the value to a static setter.
 * MyNewShareModel_Factory calls the same setters right after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Kept in the model's package so it can write the package-private fields.
 */
public final class MyNewShareModel_MembersInjector implements MembersInjector<MyNewShareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyNewShareModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyNewShareModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyNewShareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyNewShareModel instance) {
    // Providers are queried on each injection; the Gson binding's scope determines whether one
    // object is shared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyNewShareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyNewShareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

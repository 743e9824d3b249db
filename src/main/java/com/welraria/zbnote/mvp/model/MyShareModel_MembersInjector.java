/*
 * Fills MyShareModel's mGson and mApplication from two Dagger providers. injectMembers gets a
 * value from each provider and passes it to its static setter, Gson before Application. The
 * factory calls these setters after construction instead of building an injector.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Must share the model's package because the fields it writes are package-private.
 */
public final class MyShareModel_MembersInjector implements MembersInjector<MyShareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyShareModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyShareModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyShareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyShareModel instance) {
    // Every injection calls get again, so the Gson binding's scope decides whether instances are
    // shared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyShareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyShareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

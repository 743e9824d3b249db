/*
 * Fills the two field-injected dependencies of an existing CheckBookModel: a Gson and an
 * Application. injectMembers pulls one value from each stored provider and passes it to the
 * matching static setter. Each setter writes straight to the model's package-visible field, so
 * code that already holds the values can call the setters on their own.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckBookModel_MembersInjector implements MembersInjector<CheckBookModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckBookModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CheckBookModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CheckBookModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CheckBookModel instance) {
    // Gson is assigned before Application. Both providers are asked again on every call, so
    // whether values are shared across instances depends on the providers.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CheckBookModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CheckBookModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

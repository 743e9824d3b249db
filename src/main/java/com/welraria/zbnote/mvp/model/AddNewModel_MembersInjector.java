/*
 * Fills AddNewModel's package-private Gson and Application fields, so it has to share the model's
 * package. injectMembers reads both providers each time it runs. The static setters let
 * AddNewModel_Factory pass values it has already fetched.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewModel_MembersInjector implements MembersInjector<AddNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddNewModel instance) {
    // The providers are read on every call, so injecting twice may assign different instances
    // unless the bindings are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

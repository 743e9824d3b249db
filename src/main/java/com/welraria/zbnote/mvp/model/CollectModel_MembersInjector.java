/*
 * Assigns Gson and Application to an existing CollectModel. injectMembers reads each provider once
 * per call and passes the values to the static setters. The setters write to the fields directly
 * and are also used by CollectModel_Factory after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectModel_MembersInjector implements MembersInjector<CollectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CollectModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CollectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CollectModel instance) {
    // Gson comes first, then Application. Calling injectMembers again overwrites both fields with
    // fresh provider values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CollectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CollectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

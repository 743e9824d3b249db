/*
 * Sets the Gson and Application fields on an already constructed CollectListDetailModel.
 * injectMembers reads one value from each stored provider and passes it to the static setters. The
 * factory calls those same setters directly, so both construction paths assign the fields the same
 * way.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectListDetailModel_MembersInjector
    implements MembersInjector<CollectListDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectListDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CollectListDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CollectListDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set first, then Application. Both providers are queried on every call.
   */
  @Override
  public void injectMembers(CollectListDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CollectListDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CollectListDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

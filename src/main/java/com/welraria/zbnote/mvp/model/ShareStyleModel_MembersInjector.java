/*
 * Sets ShareStyleModel's Gson and Application fields after construction. injectMembers takes one
 * value from each provider per call and passes it to the static setters. Those setters write into
 * the package-visible fields, and ShareStyleModel_Factory calls them directly when it assembles a
 * model.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareStyleModel_MembersInjector implements MembersInjector<ShareStyleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShareStyleModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShareStyleModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShareStyleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. Neither value is checked, so a null from a provider goes into
   * the field unchanged.
   */
  @Override
  public void injectMembers(ShareStyleModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShareStyleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShareStyleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

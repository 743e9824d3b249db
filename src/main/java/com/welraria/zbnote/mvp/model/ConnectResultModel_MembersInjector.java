/*
 * Sets Gson and Application on an existing ConnectResultModel. injectMembers reads one value from
 * each provider per call and passes it to the static setters. The setters assign the
 * package-visible fields directly, and ConnectResultModel_Factory uses them after constructing the
 * model.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectResultModel_MembersInjector
    implements MembersInjector<ConnectResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConnectResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ConnectResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConnectResultModel instance) {
    // Gson first, then Application. Repeating the call replaces both fields with whatever the
    // providers return next.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ConnectResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConnectResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

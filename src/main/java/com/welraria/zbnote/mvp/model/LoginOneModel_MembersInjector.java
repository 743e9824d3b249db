/*
 * Places Gson and Application into the fields of a LoginOneModel that already exists. It can do so
 * from stored providers via injectMembers, or through static setters shared with
 * LoginOneModel_Factory. Because those setters assign the fields directly, the fields have to stay
 * reachable from this package.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOneModel_MembersInjector implements MembersInjector<LoginOneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginOneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginOneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LoginOneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginOneModel instance) {
    // Both providers are consulted on every call, and the existing field values are overwritten in
    // order, Gson then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LoginOneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LoginOneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Fills the Gson and Application fields of an existing UserHelpModel. injectMembers pulls one
 * value from each stored provider and hands it to the matching static setter.
 * UserHelpModel_Factory calls those same setters right after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHelpModel_MembersInjector implements MembersInjector<UserHelpModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserHelpModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserHelpModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserHelpModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserHelpModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field assignment with no null check. It writes the package-visible field directly, so
   * that field must not be made private.
   */
  public static void injectMGson(UserHelpModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserHelpModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

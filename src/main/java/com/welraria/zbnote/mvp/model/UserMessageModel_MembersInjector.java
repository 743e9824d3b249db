/*
 * Fills the Gson and Application fields of an existing UserMessageModel. injectMembers pulls one
 * value from each stored provider and hands it to the matching static setter.
 * UserMessageModel_Factory calls those same setters right after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMessageModel_MembersInjector implements MembersInjector<UserMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserMessageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserMessageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserMessageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field assignment with no null check. It writes the package-visible field directly, so
   * that field must not be made private.
   */
  public static void injectMGson(UserMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

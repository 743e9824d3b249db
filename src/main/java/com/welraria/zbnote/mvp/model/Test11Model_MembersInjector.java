/*
 * Fills the Gson and Application fields of an existing Test11Model. injectMembers pulls one value
 * from each stored provider and hands it to the matching static setter. Test11Model_Factory calls
 * those same setters right after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Test11Model_MembersInjector implements MembersInjector<Test11Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Test11Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Test11Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new Test11Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Test11Model instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field assignment with no null check. It writes the field directly, so the field must
   * stay visible within this package.
   */
  public static void injectMGson(Test11Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(Test11Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

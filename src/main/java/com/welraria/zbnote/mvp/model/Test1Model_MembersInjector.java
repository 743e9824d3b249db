/*
 * Fills the Gson and Application fields of an existing Test1Model. injectMembers pulls one value
 * from each stored provider and hands it to the matching static setter. Test1Model_Factory calls
 * those same setters right after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Test1Model_MembersInjector implements MembersInjector<Test1Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Test1Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<Test1Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new Test1Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(Test1Model instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field assignment with no null check. It writes the package-visible field directly, so
   * that field must not be made private.
   */
  public static void injectMGson(Test1Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(Test1Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Fills mGson and mApplication on an existing PageListModel using two providers. injectMembers
 * asks both providers on every call, while the static setters let PageListModel_Factory assign
 * values it has just taken.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageListModel_MembersInjector implements MembersInjector<PageListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PageListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PageListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PageListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PageListModel instance) {
    // Re-injecting a model reads the providers again and overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes to the package-visible field, so the class must remain in PageListModel's package.
   */
  public static void injectMGson(PageListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PageListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Sets ShopModel's Gson and Application fields on an existing object. injectMembers takes one
 * value per provider per call and hands it to the static setters. Those setters assign the
 * package-visible fields directly, and ShopModel_Factory uses the same setters while building a
 * model.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopModel_MembersInjector implements MembersInjector<ShopModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShopModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShopModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Sets Gson first, then Application. No null check is made, so a null from a provider is stored
   * as is.
   */
  @Override
  public void injectMembers(ShopModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ShopModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShopModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

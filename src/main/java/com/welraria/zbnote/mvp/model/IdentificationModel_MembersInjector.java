/*
 * Writes the Gson and Application fields into an IdentificationModel that is already constructed.
 * The instance method injectMembers draws the values from stored providers. The static setters
 * take the values directly and are shared with IdentificationModel_Factory. Because the setters
 * assign the fields directly, the fields cannot become private without breaking this class.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentificationModel_MembersInjector implements MembersInjector<IdentificationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IdentificationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IdentificationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new IdentificationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IdentificationModel instance) {
    // Both providers are queried on every call, and the current field values are replaced. The
    // order is Gson first, then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IdentificationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IdentificationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Sets the Gson and Application fields on an InterfileModel that already exists. It does this
 * either from stored providers via injectMembers, or from values passed to the static setters,
 * which InterfileModel_Factory also uses. Since the setters assign the fields directly, those
 * fields need package access.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterfileModel_MembersInjector implements MembersInjector<InterfileModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InterfileModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InterfileModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InterfileModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InterfileModel instance) {
    // Every call fetches new values from both providers and overwrites the fields, setting Gson
    // before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InterfileModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InterfileModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Assigns mGson and mApplication on a NewMessageModel from two Dagger providers. injectMembers
 * takes one value from each provider and passes it to the matching static setter.
 * NewMessageModel_Factory uses the same setters right after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * In the model's package so the setters can reach its package-private fields.
 */
public final class NewMessageModel_MembersInjector implements MembersInjector<NewMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewMessageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewMessageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewMessageModel instance) {
    // Provider.get runs per injection, so whether the Gson is shared depends on how its binding is
    // scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

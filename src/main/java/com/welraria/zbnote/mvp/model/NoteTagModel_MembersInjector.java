/*
 * Writes the Gson and Application fields of a NoteTagModel that already exists. injectMembers
 * pulls fresh values from both providers on each call, and the static setters are what
 * NoteTagModel_Factory uses right after building a model.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteTagModel_MembersInjector implements MembersInjector<NoteTagModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NoteTagModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NoteTagModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NoteTagModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NoteTagModel instance) {
    // The two assignments are independent, so swapping their order changes nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the package-visible field directly, which is why this class and NoteTagModel share a
   * package.
   */
  public static void injectMGson(NoteTagModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NoteTagModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

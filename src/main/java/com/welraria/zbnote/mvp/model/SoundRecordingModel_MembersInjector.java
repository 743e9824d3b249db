/*
 * Sets SoundRecordingModel's Gson and Application fields after the object is built. injectMembers
 * takes one value from each provider per call and passes it to the static setters. Those setters
 * write the package-visible fields directly, and SoundRecordingModel_Factory calls the same
 * setters when it builds a model.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundRecordingModel_MembersInjector implements MembersInjector<SoundRecordingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SoundRecordingModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SoundRecordingModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SoundRecordingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. Neither value is checked, so a provider that returns null
   * leaves that field null.
   */
  @Override
  public void injectMembers(SoundRecordingModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SoundRecordingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SoundRecordingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Sets the Gson and Application fields of an existing AudioListModel. An injector made by create
 * takes one value from each stored provider whenever injectMembers is called. The static
 * injectMGson and injectMApplication let a caller that already holds the values assign them
 * without any provider.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioListModel_MembersInjector implements MembersInjector<AudioListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AudioListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AudioListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AudioListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field write with no null check, so it depends on the field being visible from this
   * package. Passing null leaves the field cleared.
   */
  public static void injectMGson(AudioListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      AudioListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

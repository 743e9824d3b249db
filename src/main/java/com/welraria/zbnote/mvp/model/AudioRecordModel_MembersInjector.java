/*
 * Assigns the two @Inject fields of AudioRecordModel, its Gson and its Application. injectMembers
 * reads each provider once per call and passes the values to the static setters.
 * AudioRecordModel_Factory also calls those setters directly, right after constructing a model.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioRecordModel_MembersInjector implements MembersInjector<AudioRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioRecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AudioRecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AudioRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AudioRecordModel instance) {
    // The providers are read at injection time, not in the constructor, so each injected model
    // gets whatever the providers return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AudioRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      AudioRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

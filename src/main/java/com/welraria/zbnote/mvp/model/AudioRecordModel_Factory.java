/*
 * Supplies AudioRecordModel objects to Dagger in two steps: provideInstance builds the model from
 * a repository manager, then sets its Gson and Application fields through the static setters of
 * AudioRecordModel_MembersInjector. get only forwards the three providers stored by the
 * constructor, and create is the static way to build the factory itself.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRecordModel_Factory implements Factory<AudioRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AudioRecordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AudioRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the field setters need an existing object. Nothing is
    // cached, so every get makes a new model and draws fresh values from all three providers.
    AudioRecordModel instance = new AudioRecordModel(repositoryManagerProvider.get());
    AudioRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AudioRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AudioRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AudioRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AudioRecordModel newAudioRecordModel(IRepositoryManager repositoryManager) {
    return new AudioRecordModel(repositoryManager);
  }
}

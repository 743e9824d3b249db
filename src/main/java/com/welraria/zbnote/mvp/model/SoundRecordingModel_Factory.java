/*
 * Builds SoundRecordingModel objects by calling the constructor with the repository manager and
 * then setting Gson and Application through SoundRecordingModel_MembersInjector's static setters.
 * The providers are held from construction, and each is asked for a value once for every model
 * built. Nothing is cached here, so each get() returns a new model even though the class carries
 * an activity scope annotation.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundRecordingModel_Factory implements Factory<SoundRecordingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SoundRecordingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so every call yields a new model.
   */
  @Override
  public SoundRecordingModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SoundRecordingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first because the fields need an object to be set on. Gson is then set
    // before Application.
    SoundRecordingModel instance = new SoundRecordingModel(repositoryManagerProvider.get());
    SoundRecordingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SoundRecordingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SoundRecordingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SoundRecordingModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone, so mGson and mApplication remain unset.
   */
  public static SoundRecordingModel newSoundRecordingModel(IRepositoryManager repositoryManager) {
    return new SoundRecordingModel(repositoryManager);
  }
}

/*
 * Dagger factory that yields a new AudioListModel on each get. provideInstance builds the model
 * with the repository manager, then sets its Gson and Application fields through
 * AudioListModel_MembersInjector. Because of this order, the constructor runs before either field
 * is assigned. create stores the providers, and newAudioListModel builds a model without the
 * field-injection step.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioListModel_Factory implements Factory<AudioListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AudioListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AudioListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AudioListModel instance = new AudioListModel(repositoryManagerProvider.get());
    // The model's constructor has already run at this point, so injected fields are unavailable
    // inside it; dropping these two lines leaves both fields null.
    AudioListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AudioListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AudioListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AudioListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has mGson and mApplication unset, unlike one from provideInstance.
   */
  public static AudioListModel newAudioListModel(IRepositoryManager repositoryManager) {
    return new AudioListModel(repositoryManager);
  }
}

/*
 * Creates MyNewAudioShareModel for Dagger. get forwards its stored providers to provideInstance,
 * which constructs the model with the repository manager and then uses
 * MyNewAudioShareModel_MembersInjector to set Gson and then Application. Construction must come
 * first because the setters need an instance, and the constructor takes only the manager. create
 * builds the factory from providers, while newMyNewAudioShareModel constructs a model with no
 * field injection.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNewAudioShareModel_Factory implements Factory<MyNewAudioShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyNewAudioShareModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyNewAudioShareModel get() {
    // No caching here: every get constructs a new model, and the component's scoping decides
    // reuse.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyNewAudioShareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyNewAudioShareModel instance = new MyNewAudioShareModel(repositoryManagerProvider.get());
    // The static setters assign package-private fields, so this class must share the model's
    // package.
    MyNewAudioShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyNewAudioShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyNewAudioShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyNewAudioShareModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model still has null mGson and mApplication unless they are injected later.
   */
  public static MyNewAudioShareModel newMyNewAudioShareModel(
      IRepositoryManager repositoryManager) {
    return new MyNewAudioShareModel(repositoryManager);
  }
}

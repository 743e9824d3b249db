/*
 * Constructs MyShareModel for Dagger. get forwards to provideInstance, which creates the model
 * with the repository manager, then sets Gson and Application through
 * MyShareModel_MembersInjector. The constructor runs first because the setters need an existing
 * object. create assembles a factory from providers, and newMyShareModel returns an instance
 * without field injection.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyShareModel_Factory implements Factory<MyShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyShareModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyShareModel get() {
    // A fresh model on every get; sharing comes only from the component's scoping.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyShareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyShareModel instance = new MyShareModel(repositoryManagerProvider.get());
    // Direct writes to package-private fields, which is why this factory sits in the model's
    // package.
    MyShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyShareModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication stay null on the result unless injected afterwards.
   */
  public static MyShareModel newMyShareModel(IRepositoryManager repositoryManager) {
    return new MyShareModel(repositoryManager);
  }
}

/*
 * Supplies MyNewShareModel to Dagger. get passes the three stored providers to provideInstance,
 * which runs the constructor with the repository manager and then sets Gson and Application
 * through MyNewShareModel_MembersInjector. Fields can be set only after the instance exists, so
 * construction comes first. create makes a factory from providers, and newMyNewShareModel
 * constructs without injecting fields.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNewShareModel_Factory implements Factory<MyNewShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyNewShareModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyNewShareModel get() {
    // Always a new instance per get; reuse depends on the scope the component wraps around this
    // factory.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyNewShareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyNewShareModel instance = new MyNewShareModel(repositoryManagerProvider.get());
    // Writes package-private fields through the static setters, which requires the shared package.
    MyNewShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyNewShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyNewShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyNewShareModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model from this method keeps null mGson and mApplication until they are injected.
   */
  public static MyNewShareModel newMyNewShareModel(IRepositoryManager repositoryManager) {
    return new MyNewShareModel(repositoryManager);
  }
}

/*
 * Builds MyCollectModel instances for Dagger. get delegates to provideInstance, which calls the
 * constructor with the repository manager and then sets Gson and Application through
 * MyCollectModel_MembersInjector. The order is fixed: fields can be written only once an instance
 * exists, and the constructor needs the manager. create wraps the three providers in a factory,
 * and newMyCollectModel builds an instance without field injection.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectModel_Factory implements Factory<MyCollectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCollectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyCollectModel get() {
    // Each call builds a fresh model; any sharing comes from scoping applied around this factory
    // by the component.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyCollectModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyCollectModel instance = new MyCollectModel(repositoryManagerProvider.get());
    // These setters write the package-private fields directly, which is why the factory shares the
    // model's package.
    MyCollectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyCollectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyCollectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCollectModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Instances from this method keep mGson and mApplication null until something injects them.
   */
  public static MyCollectModel newMyCollectModel(IRepositoryManager repositoryManager) {
    return new MyCollectModel(repositoryManager);
  }
}

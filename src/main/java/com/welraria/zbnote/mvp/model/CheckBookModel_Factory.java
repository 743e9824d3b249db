/*
 * Makes CheckBookModel objects for Dagger from a repository manager, Gson and Application provider
 * kept by the constructor. provideInstance builds the model through its constructor and then sets
 * the two fields with CheckBookModel_MembersInjector. get and create are thin entry points onto
 * provideInstance and the constructor.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBookModel_Factory implements Factory<CheckBookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckBookModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CheckBookModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CheckBookModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each get yields a new instance with fresh provider values; the factory keeps no created
    // model.
    CheckBookModel instance = new CheckBookModel(repositoryManagerProvider.get());
    CheckBookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CheckBookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CheckBookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckBookModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so the returned model has null mGson and mApplication until
   * something else injects them.
   */
  public static CheckBookModel newCheckBookModel(IRepositoryManager repositoryManager) {
    return new CheckBookModel(repositoryManager);
  }
}

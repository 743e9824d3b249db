/*
 * Builds ChangeUserModel objects for Dagger. get hands the three stored providers to
 * provideInstance, which constructs the model with a repository manager and then assigns its Gson
 * and Application fields through ChangeUserModel_MembersInjector. create is the static way to wire
 * the factory.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserModel_Factory implements Factory<ChangeUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangeUserModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChangeUserModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the field setters because they write into the existing
    // object. Every call makes a new model and reads each provider again.
    ChangeUserModel instance = new ChangeUserModel(repositoryManagerProvider.get());
    ChangeUserModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangeUserModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangeUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeUserModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: mGson and mApplication stay null, while update reads only
   * mRepositoryManager.
   */
  public static ChangeUserModel newChangeUserModel(IRepositoryManager repositoryManager) {
    return new ChangeUserModel(repositoryManager);
  }
}

/*
 * Dagger factory that produces a new AddNewModel on every get. provideInstance passes the
 * repository manager to the constructor and then assigns Gson and Application through
 * AddNewModel_MembersInjector, in that order. create only stores the three providers.
 * newAddNewModel calls the constructor alone, so its result has neither field set.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewModel_Factory implements Factory<AddNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddNewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AddNewModel instance = new AddNewModel(repositoryManagerProvider.get());
    // Field injection must follow construction, because the fields belong to an already-built
    // instance; a model skipping these two lines keeps both fields null.
    AddNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely; mGson and mApplication stay null on the returned model.
   */
  public static AddNewModel newAddNewModel(IRepositoryManager repositoryManager) {
    return new AddNewModel(repositoryManager);
  }
}

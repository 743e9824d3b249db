/*
 * Builds InterfileModel objects for Dagger. It constructs the model with the repository manager
 * from its provider, then sets Gson and Application through InterfileModel_MembersInjector's
 * static setters. Because the factory holds only providers, each get() returns a new model built
 * from freshly fetched dependencies. The static create and newInterfileModel methods expose the
 * same steps for code that wires the factory or the model by hand.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterfileModel_Factory implements Factory<InterfileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InterfileModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InterfileModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InterfileModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first so that the field setters have an object to write into. Gson is set
    // before Application.
    InterfileModel instance = new InterfileModel(repositoryManagerProvider.get());
    InterfileModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InterfileModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InterfileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InterfileModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so the returned model lacks its Gson and Application until it is
   * member-injected.
   */
  public static InterfileModel newInterfileModel(IRepositoryManager repositoryManager) {
    return new InterfileModel(repositoryManager);
  }
}

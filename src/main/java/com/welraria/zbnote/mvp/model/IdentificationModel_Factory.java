/*
 * Builds IdentificationModel objects for Dagger. It passes the repository manager to the
 * constructor, then sets Gson and Application through IdentificationModel_MembersInjector's static
 * setters before handing the model back. The factory only stores its three providers and caches
 * nothing, so every get() produces a separate model with freshly requested dependencies. The
 * static create and newIdentificationModel methods give direct entry points for wiring the
 * factory, or a bare model, without an injector.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentificationModel_Factory implements Factory<IdentificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IdentificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IdentificationModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IdentificationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object is constructed before any field is written, because field injection needs an
    // existing object. Gson is then injected before Application.
    IdentificationModel instance = new IdentificationModel(repositoryManagerProvider.get());
    IdentificationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IdentificationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IdentificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IdentificationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path runs only the constructor. The returned model has null mGson and mApplication until
   * something injects its members.
   */
  public static IdentificationModel newIdentificationModel(
      IRepositoryManager repositoryManager) {
    return new IdentificationModel(repositoryManager);
  }
}

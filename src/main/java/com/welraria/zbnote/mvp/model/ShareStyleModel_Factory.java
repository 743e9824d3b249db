/*
 * Builds ShareStyleModel objects by calling the constructor with the repository manager and then
 * setting Gson and Application through ShareStyleModel_MembersInjector's static setters. The
 * providers are kept from construction, and each is asked for a value once per model. Nothing is
 * cached here, so every get() yields a new model despite the activity scope annotation on the
 * class.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareStyleModel_Factory implements Factory<ShareStyleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShareStyleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Passes the stored providers to provideInstance, so each call builds a separate model.
   */
  @Override
  public ShareStyleModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShareStyleModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the fields can only be set on an existing object. Gson is
    // then set, followed by Application.
    ShareStyleModel instance = new ShareStyleModel(repositoryManagerProvider.get());
    ShareStyleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShareStyleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShareStyleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShareStyleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication remain unset.
   */
  public static ShareStyleModel newShareStyleModel(IRepositoryManager repositoryManager) {
    return new ShareStyleModel(repositoryManager);
  }
}

/*
 * Builds ShopModel objects by calling the constructor with the repository manager and then setting
 * Gson and Application through ShopModel_MembersInjector's static setters. The three providers are
 * stored at construction, and each is asked for one value per model built. No instance is kept
 * here, so every get() returns a new model.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopModel_Factory implements Factory<ShopModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShopModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to provideInstance, so two calls produce two distinct models.
   */
  @Override
  public ShopModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShopModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object is created before its fields are set, with Gson assigned before Application.
    ShopModel instance = new ShopModel(repositoryManagerProvider.get());
    ShopModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShopModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShopModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShopModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor, so mGson and mApplication stay unset.
   */
  public static ShopModel newShopModel(IRepositoryManager repositoryManager) {
    return new ShopModel(repositoryManager);
  }
}

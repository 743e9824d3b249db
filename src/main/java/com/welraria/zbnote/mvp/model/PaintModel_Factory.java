/*
 * Builds PaintModel objects: the provided repository manager goes to the constructor, and then
 * Gson and Application are set through PaintModel_MembersInjector. get() forwards to the static
 * provideInstance, and create wraps the three providers into a factory. Each call produces a new
 * model, because this class keeps no instance.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaintModel_Factory implements Factory<PaintModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PaintModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PaintModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PaintModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // Both fields are assigned only after the constructor finishes, so the PaintModel constructor,
    // which only calls super, never reads them.
    PaintModel instance = new PaintModel(repositoryManagerProvider.get());
    PaintModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PaintModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PaintModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PaintModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs. The request methods still work through mRepositoryManager, while
   * mGson and mApplication wait for separate injection.
   */
  public static PaintModel newPaintModel(IRepositoryManager repositoryManager) {
    return new PaintModel(repositoryManager);
  }
}

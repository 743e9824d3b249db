/*
 * Builds CollectListDetailModel instances. get delegates to provideInstance, which first
 * constructs the model with a repository manager taken from its provider. It then fills the Gson
 * and Application fields through the static setters of CollectListDetailModel_MembersInjector.
 * Construction has to come first because the setters need the instance. newCollectListDetailModel
 * only runs the constructor and leaves both injected fields null.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectListDetailModel_Factory implements Factory<CollectListDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectListDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CollectListDetailModel get() {
    // This factory caches nothing: each call asks all three providers again and returns a new
    // model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CollectListDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager goes through the constructor because BaseModel needs it. The two
    // remaining dependencies arrive only after the object exists.
    CollectListDetailModel instance =
        new CollectListDetailModel(repositoryManagerProvider.get());
    CollectListDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CollectListDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CollectListDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectListDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CollectListDetailModel newCollectListDetailModel(
      IRepositoryManager repositoryManager) {
    return new CollectListDetailModel(repositoryManager);
  }
}

/*
 * Produces NewMessageModel for Dagger. get hands the stored providers to provideInstance, which
 * calls the constructor with the repository manager and then sets Gson and Application through
 * NewMessageModel_MembersInjector. Construction precedes field injection because the setters need
 * an instance to write to. create builds the factory from providers, and newNewMessageModel
 * constructs one without injecting fields.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessageModel_Factory implements Factory<NewMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewMessageModel get() {
    // Builds a new model on each call; any reuse comes from the component's scoping.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NewMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    NewMessageModel instance = new NewMessageModel(repositoryManagerProvider.get());
    // The static setters write package-private fields, which requires this factory to share the
    // model's package.
    NewMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewMessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Instances from here have null mGson and mApplication until something injects them.
   */
  public static NewMessageModel newNewMessageModel(IRepositoryManager repositoryManager) {
    return new NewMessageModel(repositoryManager);
  }
}

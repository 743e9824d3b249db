/*
 * Builds UserMessageModel objects for Dagger. The factory keeps three providers, and each get()
 * call constructs a new model from the repository manager provider. It then sets the Gson and
 * Application fields through the static setters of UserMessageModel_MembersInjector. Constructor
 * injection runs first and field injection second, so both fields are still null inside the
 * UserMessageModel constructor.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMessageModel_Factory implements Factory<UserMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserMessageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static, so a component can build the model from its own providers without holding a factory
   * object. Each provider's get() is called exactly once per instance built here.
   */
  public static UserMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    UserMessageModel instance = new UserMessageModel(repositoryManagerProvider.get());
    UserMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserMessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the Gson and Application fields stay null unless the caller
   * injects them afterwards. The network methods still work without them, because they use the
   * repository manager passed in here.
   */
  public static UserMessageModel newUserMessageModel(IRepositoryManager repositoryManager) {
    return new UserMessageModel(repositoryManager);
  }
}

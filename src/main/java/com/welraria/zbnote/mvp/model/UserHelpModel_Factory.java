/*
 * Builds UserHelpModel objects for Dagger. The factory keeps three providers, and each get() call
 * constructs a new model from the repository manager provider. It then sets the Gson and
 * Application fields through the static setters of UserHelpModel_MembersInjector. Constructor
 * injection runs first and field injection second, so both fields are still null inside the
 * UserHelpModel constructor.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHelpModel_Factory implements Factory<UserHelpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserHelpModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserHelpModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static, so a component can build the model from its own providers without holding a factory
   * object. Each provider's get() is called exactly once per instance built here.
   */
  public static UserHelpModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    UserHelpModel instance = new UserHelpModel(repositoryManagerProvider.get());
    UserHelpModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserHelpModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserHelpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserHelpModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the Gson and Application fields stay null unless the caller
   * injects them afterwards.
   */
  public static UserHelpModel newUserHelpModel(IRepositoryManager repositoryManager) {
    return new UserHelpModel(repositoryManager);
  }
}

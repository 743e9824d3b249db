/*
 * Builds LoginOneModel objects for Dagger. It gives the repository manager to the constructor and
 * then fills Gson and Application through LoginOneModel_MembersInjector's static setters before
 * returning the model. Only providers are stored, so each get() creates a separate model with
 * freshly obtained dependencies. The static create and newLoginOneModel methods expose these steps
 * for wiring by hand.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOneModel_Factory implements Factory<LoginOneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginOneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LoginOneModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LoginOneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must be constructed before its fields are injected. The Gson provider is read
    // before the Application provider.
    LoginOneModel instance = new LoginOneModel(repositoryManagerProvider.get());
    LoginOneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoginOneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LoginOneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginOneModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model from the constructor alone. Its mGson and mApplication remain null until
   * member injection.
   */
  public static LoginOneModel newLoginOneModel(IRepositoryManager repositoryManager) {
    return new LoginOneModel(repositoryManager);
  }
}

/*
 * Builds Test11Model objects for Dagger. The factory keeps three providers, and each get() call
 * constructs a new model from the repository manager provider. It then sets the Gson and
 * Application fields through the static setters of Test11Model_MembersInjector. Constructor
 * injection runs first and field injection second, so both fields are still unset while the
 * Test11Model constructor runs.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Test11Model_Factory implements Factory<Test11Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public Test11Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public Test11Model get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static, so a component can build the model from its own providers without holding a factory
   * object. Each provider's get() is called exactly once per instance built here.
   */
  public static Test11Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    Test11Model instance = new Test11Model(repositoryManagerProvider.get());
    Test11Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    Test11Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Test11Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new Test11Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the Gson and Application fields stay unset unless the caller
   * injects them afterwards.
   */
  public static Test11Model newTest11Model(IRepositoryManager repositoryManager) {
    return new Test11Model(repositoryManager);
  }
}

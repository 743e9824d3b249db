/*
 * Builds ConnectPenModel objects. get forwards its providers to provideInstance, which first
 * constructs the model with a repository manager. It then fills Gson and Application through
 * ConnectPenModel_MembersInjector, because those fields can only be set on an existing instance.
 * newConnectPenModel only calls the constructor and leaves both fields null.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectPenModel_Factory implements Factory<ConnectPenModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectPenModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectPenModel get() {
    // A new model is built on each call; this factory keeps no instance between calls.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConnectPenModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Order matters: construct with the repository manager first, then set Gson, then Application.
    ConnectPenModel instance = new ConnectPenModel(repositoryManagerProvider.get());
    ConnectPenModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectPenModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConnectPenModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectPenModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConnectPenModel newConnectPenModel(IRepositoryManager repositoryManager) {
    return new ConnectPenModel(repositoryManager);
  }
}

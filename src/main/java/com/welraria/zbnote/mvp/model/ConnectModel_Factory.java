/*
 * Produces ConnectModel instances. get passes the three stored providers to provideInstance.
 * provideInstance constructs the model with the repository manager and then sets Gson and
 * Application through ConnectModel_MembersInjector, in that order. newConnectModel runs only the
 * constructor, so its result has null Gson and Application fields.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectModel_Factory implements Factory<ConnectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectModel get() {
    // Nothing is cached, so every call yields a new model built from fresh provider values.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConnectModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to precede the field setters, since they write into this instance.
    ConnectModel instance = new ConnectModel(repositoryManagerProvider.get());
    ConnectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConnectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConnectModel newConnectModel(IRepositoryManager repositoryManager) {
    return new ConnectModel(repositoryManager);
  }
}

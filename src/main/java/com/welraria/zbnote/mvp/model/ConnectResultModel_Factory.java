/*
 * Creates ConnectResultModel objects. get passes the stored providers to provideInstance.
 * provideInstance constructs the model with a repository manager and then assigns Gson and
 * Application through ConnectResultModel_MembersInjector. The setters need a live instance, so
 * construction comes first. newConnectResultModel only runs the constructor, and both injected
 * fields stay null.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectResultModel_Factory implements Factory<ConnectResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectResultModel get() {
    // Nothing is cached: each call queries all three providers and returns a new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConnectResultModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is passed to the constructor because BaseModel keeps it; the other
    // two dependencies follow as field writes, Gson before Application.
    ConnectResultModel instance = new ConnectResultModel(repositoryManagerProvider.get());
    ConnectResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConnectResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConnectResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConnectResultModel newConnectResultModel(IRepositoryManager repositoryManager) {
    return new ConnectResultModel(repositoryManager);
  }
}

/*
 * Produces BookMessageModel objects for Dagger from three providers stored by the constructor. get
 * passes them to provideInstance, which builds the model with a repository manager and then sets
 * Gson and Application through BookMessageModel_MembersInjector. create is the static way to
 * obtain the factory.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookMessageModel_Factory implements Factory<BookMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BookMessageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BookMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // A fresh model per call: this class caches nothing, so the model's activity scope is not
    // enforced here.
    BookMessageModel instance = new BookMessageModel(repositoryManagerProvider.get());
    BookMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BookMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BookMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BookMessageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, leaving mGson and mApplication null. getDetail reads
   * only mRepositoryManager.
   */
  public static BookMessageModel newBookMessageModel(IRepositoryManager repositoryManager) {
    return new BookMessageModel(repositoryManager);
  }
}

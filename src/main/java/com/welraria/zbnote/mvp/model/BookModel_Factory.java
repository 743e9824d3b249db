/*
 * Creates BookModel objects from three providers held since construction. provideInstance first
 * calls the constructor with a repository manager, then fills the Gson and Application fields
 * through BookModel_MembersInjector. get forwards the stored providers to it, and create builds
 * the factory.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookModel_Factory implements Factory<BookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BookModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BookModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // No caching occurs here even though BookModel is fragment-scoped, so each get returns a new
    // model built from fresh provider values.
    BookModel instance = new BookModel(repositoryManagerProvider.get());
    BookModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BookModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BookModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose injected fields are still null, since only the constructor runs.
   */
  public static BookModel newBookModel(IRepositoryManager repositoryManager) {
    return new BookModel(repositoryManager);
  }
}

/*
 * Fills the injected Gson and Application fields of a BookMessageModel. BookMessageModel_Factory
 * uses only the two static setters. An instance built with create serves callers that need a
 * MembersInjector object, and it reads its two providers on each injectMembers call.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookMessageModel_MembersInjector implements MembersInjector<BookMessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BookMessageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BookMessageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BookMessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BookMessageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns without checking for null. The model's getDetail request does not read this field.
   */
  public static void injectMGson(BookMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      BookMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

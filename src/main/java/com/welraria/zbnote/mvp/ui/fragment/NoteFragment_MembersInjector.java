/*
 * Injects NoteFragment's two dependencies: injectMembers takes a value from the presenter provider
 * and hands it to BaseFragment_MembersInjector, then takes one from the image-loader provider and
 * writes it straight into the fragment's imageLoader field.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.welraria.zbnote.mvp.presenter.NotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again.
   */
  private final Provider<NotePresenter> mPresenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public NoteFragment_MembersInjector(
      Provider<NotePresenter> mPresenterProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<NoteFragment> create(
      Provider<NotePresenter> mPresenterProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new NoteFragment_MembersInjector(mPresenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(NoteFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

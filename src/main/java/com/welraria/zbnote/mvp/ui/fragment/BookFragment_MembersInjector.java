/*
 * Dagger members injector for BookFragment. injectMembers takes a presenter from its provider and
 * stores it through the base fragment's injector, then stores an ImageLoader. Each injection calls
 * get() on both providers.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.welraria.zbnote.mvp.presenter.BookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookFragment_MembersInjector implements MembersInjector<BookFragment> {
  private final Provider<BookPresenter> mPresenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public BookFragment_MembersInjector(Provider<BookPresenter> mPresenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BookFragment> create(
      Provider<BookPresenter> mPresenterProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new BookFragment_MembersInjector(mPresenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(BookFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why imageLoader must not be private.
   */
  public static void injectImageLoader(BookFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

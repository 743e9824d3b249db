/*
 * Injects a DrawPaintFragment's presenter through Dagger's MembersInjector contract by taking a
 * value from the held provider and passing it to the base fragment's injector.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welraria.zbnote.mvp.presenter.DrawPaintPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawPaintFragment_MembersInjector implements MembersInjector<DrawPaintFragment> {
  private final Provider<DrawPaintPresenter> mPresenterProvider;

  public DrawPaintFragment_MembersInjector(Provider<DrawPaintPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawPaintFragment> create(
      Provider<DrawPaintPresenter> mPresenterProvider) {
    return new DrawPaintFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawPaintFragment instance) {
    // The provider is queried on every injection, so whether fragments share one presenter depends
    // on the provider's binding scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

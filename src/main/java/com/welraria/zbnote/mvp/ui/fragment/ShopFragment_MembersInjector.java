/*
 * Injects the presenter into a ShopFragment by taking one instance from the wrapped Provider on
 * each injectMembers call and passing it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welraria.zbnote.mvp.presenter.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopPresenter> mPresenterProvider;

  public ShopFragment_MembersInjector(Provider<ShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<ShopPresenter> mPresenterProvider) {
    return new ShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

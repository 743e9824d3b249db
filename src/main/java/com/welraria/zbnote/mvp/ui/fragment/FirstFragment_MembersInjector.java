/*
 * Supplies FirstFragment's presenter through Dagger: create wraps a FirstPresenter provider, and
 * injectMembers takes one presenter from it and passes it to the base fragment's presenter
 * injection.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welraria.zbnote.mvp.presenter.FirstPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstFragment_MembersInjector implements MembersInjector<FirstFragment> {
  private final Provider<FirstPresenter> mPresenterProvider;

  public FirstFragment_MembersInjector(Provider<FirstPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirstFragment> create(
      Provider<FirstPresenter> mPresenterProvider) {
    return new FirstFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirstFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies MyNewShareFragment with its presenter: the injector holds a Provider, and each
 * injectMembers call takes one presenter from it and has BaseFragment_MembersInjector store it in
 * the fragment's mPresenter field.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welraria.zbnote.mvp.presenter.MyNewSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNewShareFragment_MembersInjector implements MembersInjector<MyNewShareFragment> {
  private final Provider<MyNewSharePresenter> mPresenterProvider;

  public MyNewShareFragment_MembersInjector(Provider<MyNewSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyNewShareFragment> create(
      Provider<MyNewSharePresenter> mPresenterProvider) {
    return new MyNewShareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyNewShareFragment instance) {
    // Calls get() once per injection; whether a new presenter results depends on how the provider
    // is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

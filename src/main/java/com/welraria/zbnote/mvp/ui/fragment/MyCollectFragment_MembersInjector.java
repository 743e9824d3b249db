/*
 * Supplies MyCollectFragment's presenter through Dagger. injectMembers takes an instance from the
 * provider given to create or the constructor and hands it to BaseFragment_MembersInjector, which
 * stores it in the fragment's mPresenter.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welraria.zbnote.mvp.presenter.MyCollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectFragment_MembersInjector implements MembersInjector<MyCollectFragment> {
  private final Provider<MyCollectPresenter> mPresenterProvider;

  public MyCollectFragment_MembersInjector(Provider<MyCollectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectFragment> create(
      Provider<MyCollectPresenter> mPresenterProvider) {
    return new MyCollectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

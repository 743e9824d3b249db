/*
 * Injects the presenter into a RecentCollectFragment. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welraria.zbnote.mvp.presenter.RecentCollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentCollectFragment_MembersInjector implements MembersInjector<RecentCollectFragment> {
  private final Provider<RecentCollectPresenter> mPresenterProvider;

  public RecentCollectFragment_MembersInjector(Provider<RecentCollectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecentCollectFragment> create(
      Provider<RecentCollectPresenter> mPresenterProvider) {
    return new RecentCollectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecentCollectFragment instance) {
    // get is called on every injection, so whether two fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

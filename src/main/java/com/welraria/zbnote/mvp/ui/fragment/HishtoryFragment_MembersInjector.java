/*
 * Supplies HishtoryFragment's presenter: each injectMembers call takes one presenter from the
 * provider and stores it through the base fragment's injector.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welraria.zbnote.mvp.presenter.HishtoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HishtoryFragment_MembersInjector implements MembersInjector<HishtoryFragment> {
  private final Provider<HishtoryPresenter> mPresenterProvider;

  public HishtoryFragment_MembersInjector(Provider<HishtoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HishtoryFragment> create(
      Provider<HishtoryPresenter> mPresenterProvider) {
    return new HishtoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HishtoryFragment instance) {
    // Calls get() once per injection; whether that returns a shared or a new presenter depends on
    // the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Lets Dagger fill the activity's presenter field: injectMembers takes a value from the provider
 * and passes it to the base activity's injector, which sets mPresenter.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.PenDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PenDetailActivity_MembersInjector implements MembersInjector<PenDetailActivity> {
  private final Provider<PenDetailPresenter> mPresenterProvider;

  public PenDetailActivity_MembersInjector(Provider<PenDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PenDetailActivity> create(
      Provider<PenDetailPresenter> mPresenterProvider) {
    return new PenDetailActivity_MembersInjector(mPresenterProvider);
    }

  @Override
  public void injectMembers(PenDetailActivity instance) {
    // The provider is asked on every call, so the provider decides whether the presenter is
    // shared, not this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

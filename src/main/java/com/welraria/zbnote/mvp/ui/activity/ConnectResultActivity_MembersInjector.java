/*
 * Dagger members injector for ConnectResultActivity. It keeps the presenter provider passed to the
 * constructor or to create, and each injectMembers call sets a presenter from that provider on the
 * activity through the base class's injectMPresenter.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.ConnectResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectResultActivity_MembersInjector implements MembersInjector<ConnectResultActivity> {
  private final Provider<ConnectResultPresenter> mPresenterProvider;

  public ConnectResultActivity_MembersInjector(
      Provider<ConnectResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectResultActivity> create(
      Provider<ConnectResultPresenter> mPresenterProvider) {
    return new ConnectResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectResultActivity instance) {
    // Whether repeated injections share one presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

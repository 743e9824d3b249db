/*
 * Dagger members injector for ConnectActivity. Each injectMembers call takes a presenter from the
 * provider given at construction and sets it on the activity through the base class's
 * injectMPresenter, so the presenter is ready before the activity uses mPresenter.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.ConnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectActivity_MembersInjector implements MembersInjector<ConnectActivity> {
  private final Provider<ConnectPresenter> mPresenterProvider;

  public ConnectActivity_MembersInjector(Provider<ConnectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectActivity> create(
      Provider<ConnectPresenter> mPresenterProvider) {
    return new ConnectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectActivity instance) {
    // The provider supplies the instance, and its scope decides whether each call gets a new
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

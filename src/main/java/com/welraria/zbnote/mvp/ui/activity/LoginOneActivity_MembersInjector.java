/*
 * Injects LoginOneActivity: each injectMembers call takes a LoginOnePresenter from the held
 * provider and passes it to BaseActivity_MembersInjector, which sets the activity's mPresenter
 * field.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.LoginOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOneActivity_MembersInjector implements MembersInjector<LoginOneActivity> {
  private final Provider<LoginOnePresenter> mPresenterProvider;

  public LoginOneActivity_MembersInjector(Provider<LoginOnePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginOneActivity> create(
      Provider<LoginOnePresenter> mPresenterProvider) {
    return new LoginOneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginOneActivity instance) {
    // The provider is asked once per injection call, so whether presenters are shared depends on
    // how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

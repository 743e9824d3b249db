/*
 * Supplies InterfileActivity with its presenter: a Provider yields an InterfilePresenter and
 * injectMembers passes it to the base activity's mPresenter setter. The Dagger component built in
 * setupActivityComponent runs this through inject(this), so mPresenter is set once that call
 * returns.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.InterfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterfileActivity_MembersInjector implements MembersInjector<InterfileActivity> {
  private final Provider<InterfilePresenter> mPresenterProvider;

  public InterfileActivity_MembersInjector(Provider<InterfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InterfileActivity> create(
      Provider<InterfilePresenter> mPresenterProvider) {
    return new InterfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InterfileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives GuideActivity its presenter: each injectMembers call takes a GuidePresenter from the
 * provider and hands it to BaseActivity_MembersInjector.injectMPresenter, which sets it on the
 * activity.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.GuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<GuidePresenter> mPresenterProvider;

  public GuideActivity_MembersInjector(Provider<GuidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<GuidePresenter> mPresenterProvider) {
    return new GuideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

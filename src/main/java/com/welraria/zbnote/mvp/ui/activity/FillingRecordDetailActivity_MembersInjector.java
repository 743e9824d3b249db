/*
 * Gives FillingRecordDetailActivity its presenter: injectMembers takes a
 * FillingRecordDetailPresenter from the provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets it on the activity.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.FillingRecordDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FillingRecordDetailActivity_MembersInjector implements MembersInjector<FillingRecordDetailActivity> {
  // Asked for a presenter on each injectMembers call, so each injected activity gets whatever the
  // provider returns at that time.
  private final Provider<FillingRecordDetailPresenter> mPresenterProvider;

  public FillingRecordDetailActivity_MembersInjector(
      Provider<FillingRecordDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FillingRecordDetailActivity> create(
      Provider<FillingRecordDetailPresenter> mPresenterProvider) {
    return new FillingRecordDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FillingRecordDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

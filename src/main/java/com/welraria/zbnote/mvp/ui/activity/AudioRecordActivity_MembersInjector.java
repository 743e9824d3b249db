/*
 * Injects an AudioRecordPresenter into AudioRecordActivity: create wraps the provider, and each
 * injectMembers call takes a presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.AudioRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AudioRecordActivity_MembersInjector implements MembersInjector<AudioRecordActivity> {
  private final Provider<AudioRecordPresenter> mPresenterProvider;

  public AudioRecordActivity_MembersInjector(Provider<AudioRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AudioRecordActivity> create(
      Provider<AudioRecordPresenter> mPresenterProvider) {
    return new AudioRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AudioRecordActivity instance) {
    // Provider.get() runs once per injection, so whether instances are shared depends on how the
    // provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

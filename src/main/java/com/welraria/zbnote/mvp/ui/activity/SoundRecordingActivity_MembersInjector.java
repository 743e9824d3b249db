/*
 * Supplies SoundRecordingActivity's presenter for Dagger. The component passes in a presenter
 * provider, and each injectMembers call takes one instance from it and hands it to the base
 * activity's presenter injector, which fills mPresenter.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.SoundRecordingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundRecordingActivity_MembersInjector implements MembersInjector<SoundRecordingActivity> {
  private final Provider<SoundRecordingPresenter> mPresenterProvider;

  public SoundRecordingActivity_MembersInjector(Provider<SoundRecordingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SoundRecordingActivity> create(
      Provider<SoundRecordingPresenter> mPresenterProvider) {
    return new SoundRecordingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SoundRecordingActivity instance) {
    // get() is called on every injection, so each call receives whatever instance the provider
    // yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

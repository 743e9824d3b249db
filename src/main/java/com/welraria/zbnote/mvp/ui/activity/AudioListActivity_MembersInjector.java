/*
 * Injects an AudioListPresenter into AudioListActivity: create wraps the provider, and each
 * injectMembers call takes a presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.AudioListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AudioListActivity_MembersInjector implements MembersInjector<AudioListActivity> {
  private final Provider<AudioListPresenter> mPresenterProvider;

  public AudioListActivity_MembersInjector(Provider<AudioListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AudioListActivity> create(
      Provider<AudioListPresenter> mPresenterProvider) {
    return new AudioListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AudioListActivity instance) {
    // Provider.get() runs once per injection, so whether instances are shared depends on how the
    // provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

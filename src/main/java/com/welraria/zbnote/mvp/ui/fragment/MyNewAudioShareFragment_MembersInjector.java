/*
 * Gives MyNewAudioShareFragment its presenter. create wraps a provider, and each injectMembers
 * call asks that provider for a presenter and stores it in the fragment's mPresenter through
 * BaseFragment_MembersInjector. Whether the fragment gets a fresh or a shared presenter depends on
 * the provider.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welraria.zbnote.mvp.presenter.MyNewAudioSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNewAudioShareFragment_MembersInjector implements MembersInjector<MyNewAudioShareFragment> {
  private final Provider<MyNewAudioSharePresenter> mPresenterProvider;

  public MyNewAudioShareFragment_MembersInjector(Provider<MyNewAudioSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyNewAudioShareFragment> create(
      Provider<MyNewAudioSharePresenter> mPresenterProvider) {
    return new MyNewAudioShareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyNewAudioShareFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects the presenter into a CollectListDetailActivity: each injectMembers call asks the
 * provider given at creation for an instance and stores it through BaseActivity's presenter
 * injector.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.CollectListDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectListDetailActivity_MembersInjector implements MembersInjector<CollectListDetailActivity> {
  /**
   * Whether each get() yields a new presenter depends on the provider's scope.
   */
  private final Provider<CollectListDetailPresenter> mPresenterProvider;

  public CollectListDetailActivity_MembersInjector(
      Provider<CollectListDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectListDetailActivity> create(
      Provider<CollectListDetailPresenter> mPresenterProvider) {
    return new CollectListDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectListDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

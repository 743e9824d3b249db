/*
 * Injects PageListActivity's presenter: each injectMembers call takes a presenter from the
 * provider and stores it through the base activity's injector.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.PageListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link PageListActivity}
 */
public final class PageListActivity_MembersInjector
    implements MembersInjector<PageListActivity> {
    private final Provider<PageListPresenter> mPresenterProvider;

    public PageListActivity_MembersInjector(Provider<PageListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory used by the Dagger component; it wraps the provider without querying it.
     */
    public static MembersInjector<PageListActivity> create(
        Provider<PageListPresenter> mPresenterProvider) {
        return new PageListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PageListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

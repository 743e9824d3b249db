/*
 * Dagger member injector for PaintActivity: each injectMembers call asks the provider for a
 * presenter and hands it to the base activity's injector, which stores it on the activity.
 */
package com.welraria.zbnote.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.welraria.zbnote.mvp.presenter.PaintPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link PaintActivity}
 */
public final class PaintActivity_MembersInjector
    implements MembersInjector<PaintActivity> {
    private final Provider<PaintPresenter> mPresenterProvider;

    public PaintActivity_MembersInjector(Provider<PaintPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory the generated component calls; the provider is not queried until injection.
     */
    public static MembersInjector<PaintActivity> create(Provider<PaintPresenter> mPresenterProvider) {
        return new PaintActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PaintActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.PageListContract;

import javax.inject.Inject;

/**
 * Presenter of the PageList screen. Its view makes no presenter calls, so it only joins the model
 * and the view.
 */
@ActivityScope
public class PageListPresenter extends BasePresenter<PageListContract.Model, PageListContract.View> {

    @Inject
    public PageListPresenter(PageListContract.Model model, PageListContract.View rootView) {
        super(model, rootView);
    }
}

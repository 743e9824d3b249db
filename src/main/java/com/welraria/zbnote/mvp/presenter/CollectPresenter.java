package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.CollectContract;

import javax.inject.Inject;

/**
 * Presenter of the Collect screen. Its view makes no presenter calls, so it only joins the model
 * and the view.
 */
@FragmentScope
public class CollectPresenter extends BasePresenter<CollectContract.Model, CollectContract.View> {

    @Inject
    public CollectPresenter(CollectContract.Model model, CollectContract.View rootView) {
        super(model, rootView);
    }
}

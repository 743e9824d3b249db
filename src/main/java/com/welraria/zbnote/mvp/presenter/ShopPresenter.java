package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.ShopContract;

import javax.inject.Inject;

/**
 * Presenter of the Shop screen. Its view makes no presenter calls, so it only joins the model
 * and the view.
 */
@FragmentScope
public class ShopPresenter extends BasePresenter<ShopContract.Model, ShopContract.View> {

    @Inject
    public ShopPresenter(ShopContract.Model model, ShopContract.View rootView) {
        super(model, rootView);
    }
}

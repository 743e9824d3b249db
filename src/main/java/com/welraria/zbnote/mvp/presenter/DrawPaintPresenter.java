package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.DrawPaintContract;

import javax.inject.Inject;

/**
 * Presenter of the DrawPaint screen. Its view makes no presenter calls, so it only joins the model
 * and the view.
 */
@FragmentScope
public class DrawPaintPresenter extends BasePresenter<DrawPaintContract.Model, DrawPaintContract.View> {

    @Inject
    public DrawPaintPresenter(DrawPaintContract.Model model, DrawPaintContract.View rootView) {
        super(model, rootView);
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.NewShareContract;

import javax.inject.Inject;

/**
 * The share screen's contract declares no requests (its two tab fragments load the lists), so
 * this presenter only holds the model and the view.
 */
@ActivityScope
public class NewSharePresenter extends BasePresenter<NewShareContract.Model, NewShareContract.View> {

    @Inject
    public NewSharePresenter(NewShareContract.Model model, NewShareContract.View rootView) {
        super(model, rootView);
    }
}

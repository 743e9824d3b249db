package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.NewMessageContract;

import javax.inject.Inject;

/**
 * The message screen's contract declares no requests, so this presenter only holds the model
 * and the view.
 */
@ActivityScope
public class NewMessagePresenter extends BasePresenter<NewMessageContract.Model, NewMessageContract.View> {

    @Inject
    public NewMessagePresenter(NewMessageContract.Model model, NewMessageContract.View rootView) {
        super(model, rootView);
    }
}

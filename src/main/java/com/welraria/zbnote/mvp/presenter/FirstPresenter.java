package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.FirstContract;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.util.HashMap;

import javax.inject.Inject;


/**
 * Loads the signed-in user and the user's notebooks for the home page. Every failure shows the
 * server's message and ends in onError, the contract's shared failure callback.
 */
@FragmentScope
public class FirstPresenter extends AppPresenter<FirstContract.Model, FirstContract.View> {

    @Inject
    public FirstPresenter(FirstContract.Model model, FirstContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Keeps the user in LoginInfoUtil.currentUser before the view goes on to getCoverList2, whose
     * callback reads the user's pens.
     */
    public void getUserInfo() {
        send(mModel.getUserInfo("Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", "")), r -> {
            LoginInfoUtil.currentUser = r.getData();
            mRootView.getUserInfoSuccess(r.getData());
        }, this::fail);
    }

    /**
     * All notebooks, filed ones included (the view drops those itself).
     */
    public void getCoverList() {
        send(mModel.getCoverList(JsonBody.of(new HashMap<>())),
                r -> mRootView.getCoverListSuccess(r.getData()), this::fail);
    }

    /**
     * The same request as getCoverList, answered through getCoverListSuccess2.
     */
    public void getCoverList2() {
        send(mModel.getCoverList(JsonBody.of(new HashMap<>())),
                r -> mRootView.getCoverListSuccess2(r.getData()), this::fail);
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

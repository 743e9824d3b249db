/*
 * Fetches the signed-in user for the mine page, sending the stored token as a Bearer header, and
 * passes the reply's data to the view. A failure toasts the message and calls onError if a view is
 * still attached.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.MineContract;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import javax.inject.Inject;


/**
 * Loads the signed-in user for the "mine" page.
 */
@FragmentScope
public class MinePresenter extends AppPresenter<MineContract.Model, MineContract.View> {

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    public void getUserInfo() {
        // Unlike HomePresenter and FirstPresenter, this keeps the fetched user out of
        // LoginInfoUtil.currentUser.
        send(mModel.getUserInfo("Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", "")),
                r -> mRootView.getUserInfoSuccess(r.getData()), this::fail);
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

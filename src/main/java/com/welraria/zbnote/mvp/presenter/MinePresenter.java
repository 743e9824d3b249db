package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.MineContract;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the signed-in user for the "mine" page.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    public void getUserInfo() {
        mModel.getUserInfo("Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getUserInfoSuccess(r.getData());
                    } else {
                        fail(r.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

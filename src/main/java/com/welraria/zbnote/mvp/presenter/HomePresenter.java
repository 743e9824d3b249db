package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.HomeContract;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the signed-in user into LoginInfoUtil.currentUser and asks the server for a newer app
 * version. Both failures end in onError; only the user request shows the server's message.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    public void getUserInfo() {
        mModel.getUserInfo("Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        LoginInfoUtil.currentUser = r.getData();
                        mRootView.getUserInfoSuccess(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                        mRootView.onError();
                    }
                }, e -> {
                    ToastUtils.showShort(e.getMessage());
                    if (mRootView != null) {
                        mRootView.onError();
                    }
                });
    }

    /**
     * Sends the installed version; the reply's data is null when the app is up to date.
     */
    public void getUpdateVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("versionName", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        map.put("versionCode", com.blankj.utilcode.util.AppUtils.getAppVersionCode());
        mModel.getUpdateVersion(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getUpdateSuccess(r.getData());
                    } else {
                        mRootView.onError();
                    }
                }, e -> {
                    if (mRootView != null) {
                        mRootView.onError();
                    }
                });
    }
}

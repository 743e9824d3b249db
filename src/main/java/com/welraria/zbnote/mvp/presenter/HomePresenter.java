package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.HomeContract;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Loads the signed-in user into LoginInfoUtil.currentUser and asks the server for a newer app
 * version. Both failures end in onError; only the user request shows the server's message.
 */
@ActivityScope
public class HomePresenter extends AppPresenter<HomeContract.Model, HomeContract.View> {

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    public void getUserInfo() {
        send(mModel.getUserInfo("Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", "")), r -> {
            LoginInfoUtil.currentUser = r.getData();
            mRootView.getUserInfoSuccess(r.getData());
        }, msg -> {
            ToastUtils.showShort(msg);
            onError();
        });
    }

    /**
     * Sends the installed version; the reply's data is null when the app is up to date.
     */
    public void getUpdateVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("versionName", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        map.put("versionCode", com.blankj.utilcode.util.AppUtils.getAppVersionCode());
        send(mModel.getUpdateVersion(JsonBody.of(map)), r -> mRootView.getUpdateSuccess(r.getData()), msg -> onError());
    }

    private void onError() {
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

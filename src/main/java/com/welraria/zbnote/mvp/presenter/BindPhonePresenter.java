package com.welraria.zbnote.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.BindPhoneContract;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds a phone number to the WeChat identity of the last WeChat sign-in (SharedPreferences
 * "wxcode"), after an SMS code. Every failure shows the server's message and ends in error.
 */
@ActivityScope
public class BindPhonePresenter extends AppPresenter<BindPhoneContract.Model, BindPhoneContract.View> {

    @Inject
    public BindPhonePresenter(BindPhoneContract.Model model, BindPhoneContract.View rootView) {
        super(model, rootView);
    }

    public void sendCode(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "bind");
        send(mModel.sendCode(JsonBody.of(map)), r -> mRootView.sendCode(r), this::fail);
    }

    /**
     * A reply without a token counts as a failure: the view would have nothing to sign in with.
     */
    public void bindPhone(String mobile, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("wxcode", "" + SharedPerferenceUtil.getData(App.getInstance(), "wxcode", ""));
        mModel.BindPhone(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mRootView == null) return;
                    if ("0".equals(bean.getCode()) && bean.getData() != null
                            && !TextUtils.isEmpty(bean.getData().getAccess_token())) {
                        mRootView.BindPhone(bean);
                    } else {
                        fail(bean.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.error();
        }
    }
}

/*
 * Each method builds a JSON body with JsonBody and passes it to the model. sendCode and resetPwd
 * go through the inherited send helper. register subscribes itself so it can check the response
 * code and hand the whole bean to the view.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.RegisterContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the SMS code, registers, and resets a password. Failures show the server's message.
 */
@ActivityScope
public class RegisterPresenter extends AppPresenter<RegisterContract.Model, RegisterContract.View> {

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * @param pwd the screen's flow flag: "1" is the password reset, anything else registration
     */
    public void sendCode(String mobile, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // "1".equals is null-safe, so a null flag also means registration. For example, pwd "1"
        // sends type "reset", while pwd null or "0" sends "register".
        map.put("type", "1".equals(pwd) ? "reset" : "register");
        send(mModel.sendCode(JsonBody.of(map)), r -> mRootView.sendCode(r), ToastUtils::showShort);
    }

    public void register(String mobile, String code, String password) {
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // the toast and the view calls happen.
        mModel.register(JsonBody.account(mobile, code, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The view may have been detached while the request was out; then the result
                    // is dropped.
                    if (mRootView == null) return;
                    if ("0".equals(bean.getCode())) {
                        // Only code "0" counts as success. The view gets the whole bean and reads
                        // the token and user from it.
                        mRootView.registerSuccess(bean);
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void resetPwd(String mobile, String code, String password) {
        send(mModel.resetPwd(JsonBody.account(mobile, code, password)),
                r -> mRootView.resetPwd(), ToastUtils::showShort);
    }
}

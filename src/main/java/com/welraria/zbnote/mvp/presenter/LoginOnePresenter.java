package com.welraria.zbnote.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.LoginOneContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks whether a phone has an account, and signs in by WeChat. Every failure shows the server's
 * message and ends in onError, which makes the phone field clickable again.
 */
@ActivityScope
public class LoginOnePresenter extends BasePresenter<LoginOneContract.Model, LoginOneContract.View> {

    @Inject
    public LoginOnePresenter(LoginOneContract.Model model, LoginOneContract.View rootView) {
        super(model, rootView);
    }

    public void checkPhone(String phone) {
        mModel.checkPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mRootView == null) return;
                    if ("0".equals(bean.getCode())) {
                        mRootView.checkPhone(bean);
                    } else {
                        fail(bean.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    /**
     * A signed-in reply without a token is a WeChat identity that has no phone yet: the view
     * then goes to phone binding.
     */
    public void loginBywx(String grantType, String mobile) {
        mModel.loginByWXCode(grantType, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mRootView == null) return;
                    if (!"0".equals(bean.getCode())) {
                        fail(bean.getMsg());
                    } else if (TextUtils.isEmpty(bean.getData().getAccess_token())) {
                        mRootView.bindPhone();
                    } else {
                        mRootView.Login(bean);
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

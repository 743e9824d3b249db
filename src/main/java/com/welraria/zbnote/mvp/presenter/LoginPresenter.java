package com.welraria.zbnote.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.mvp.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs in by password, by SMS code or by WeChat, and sends the SMS code. Every failure shows the
 * server's message and ends in error, which makes the code button clickable again.
 */
@ActivityScope
public class LoginPresenter extends AppPresenter<LoginContract.Model, LoginContract.View> {

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    public void sendCode(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "login");
        send(mModel.sendCode(JsonBody.of(map)), r -> mRootView.sendCode(r), this::fail);
    }

    public void loginPwd(String phone, String pwd) {
        login(mModel.LoginPwd(phone, pwd));
    }

    /**
     * @param url the whole SMS sign-in URL the view built
     */
    public void loginByCode(String url) {
        login(mModel.LoginCode(url));
    }

    public void loginBywx(String grantType, String mobile) {
        login(mModel.loginByWXCode(grantType, mobile));
    }

    /**
     * A signed-in reply without a token is a WeChat identity that has no phone yet: the view
     * then goes to phone binding.
     */
    private void login(Observable<LoginBean> request) {
        request.subscribeOn(Schedulers.io())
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
            mRootView.error();
        }
    }
}

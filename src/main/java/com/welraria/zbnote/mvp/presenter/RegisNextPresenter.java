package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.RegisNextContract;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Second registration step: registers or resets the password with the mobile and SMS code of the
 * first step, or updates the signed-in user's password. Failures show the server's message.
 */
@ActivityScope
public class RegisNextPresenter extends AppPresenter<RegisNextContract.Model, RegisNextContract.View> {

    @Inject
    public RegisNextPresenter(RegisNextContract.Model model, RegisNextContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view's registerSuccess takes no bean, so the token and user are saved here under the
     * keys RegisterActivity.registerSuccess uses.
     */
    public void register(String mobile, String code, String password) {
        mModel.register(JsonBody.account(mobile, code, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mRootView == null) return;
                    if ("0".equals(bean.getCode())) {
                        App app = App.getInstance();
                        SharedPerferenceUtil.saveData(app, "token", bean.getData().getAccess_token());
                        SharedPerferenceUtil.saveData(app, "nikeName", bean.getData().getUser_info().getNickName());
                        SharedPerferenceUtil.saveData(app, "mobile", bean.getData().getUser_info().getUsername());
                        mRootView.registerSuccess();
                    } else {
                        ToastUtils.showShort(bean.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void resetPwd(String mobile, String code, String password) {
        send(mModel.resetPwd(JsonBody.account(mobile, code, password)),
                r -> mRootView.resetPwd(), ToastUtils::showShort);
    }

    /**
     * Sets a new password for the signed-in user (updateInfo, body {"password"}).
     */
    public void update(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        send(mModel.update(JsonBody.of(map)), r -> mRootView.updateSuccess(), ToastUtils::showShort);
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.AboutContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Asks the server for a newer app version. getUpdateSuccess gets null when the installed version
 * is the latest; a failure only shows the message.
 */
@ActivityScope
public class AboutPresenter extends AppPresenter<AboutContract.Model, AboutContract.View> {

    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
    }

    public void getUpdateVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("versionName", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        map.put("versionCode", com.blankj.utilcode.util.AppUtils.getAppVersionCode());
        send(mModel.getUpdateVersion(JsonBody.of(map)),
                r -> mRootView.getUpdateSuccess(r.getData()), ToastUtils::showShort);
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.WebContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Shares the recording the web screen shows; the server's link goes to the view. A failure only
 * shows the message.
 */
@ActivityScope
public class WebPresenter extends AppPresenter<WebContract.Model, WebContract.View> {

    @Inject
    public WebPresenter(WebContract.Model model, WebContract.View rootView) {
        super(model, rootView);
    }

    public void addAudioShare(String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfid", sfid);
        send(mModel.addAudioShare(JsonBody.of(map)), r -> mRootView.getShareResult(r.getData()), ToastUtils::showShort);
    }
}

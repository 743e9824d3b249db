package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.WebContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares the recording the web screen shows; the server's link goes to the view. A failure only
 * shows the message.
 */
@ActivityScope
public class WebPresenter extends BasePresenter<WebContract.Model, WebContract.View> {

    @Inject
    public WebPresenter(WebContract.Model model, WebContract.View rootView) {
        super(model, rootView);
    }

    public void addAudioShare(String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfid", sfid);
        mModel.addAudioShare(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getShareResult(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}

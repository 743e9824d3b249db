/*
 * Builds a paged list request for the history screen and hands it to AppPresenter's send. On
 * success the reply's data goes to the view's getList. On failure, fail toasts the message and
 * calls the view's error.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.mvp.contract.HishtoryContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Pages through the written pages, newest first.
 */
@FragmentScope
public class HishtoryPresenter extends AppPresenter<HishtoryContract.Model, HishtoryContract.View> {

    @Inject
    public HishtoryPresenter(HishtoryContract.Model model, HishtoryContract.View rootView) {
        super(model, rootView);
    }

    public void queryList(int page) {
        Map<String, Object> map = new HashMap<>();
        // The page number goes to the server unchanged as current, with a fixed page size of ten.
        map.put("current", page);
        map.put("size", 10);
        send(mModel.getList(JsonBody.of(map)), r -> mRootView.getList(r.getData()), this::fail);
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        // The toast is shown even with no view attached; only the view call is guarded.
        if (mRootView != null) {
            mRootView.error();
        }
    }
}

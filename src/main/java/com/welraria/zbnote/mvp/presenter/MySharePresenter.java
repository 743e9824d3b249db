/*
 * Builds the page-list and end-share JSON bodies for the page-share screen and hands each one to
 * AppPresenter's send. On success the view gets the reply's data or a callback with no arguments.
 * Any failure only toasts and calls no view method.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.mvp.contract.MyShareContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


/**
 * Pages through the user's page shares and ends them. Failures show the server's message.
 */
@ActivityScope
public class MySharePresenter extends AppPresenter<MyShareContract.Model, MyShareContract.View> {

    @Inject
    public MySharePresenter(MyShareContract.Model model, MyShareContract.View rootView) {
        super(model, rootView);
    }

    public void getShareList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        // Unlike MyNewSharePresenter, a failed page load calls no view method, so the view gets no
        // signal that it failed.
        send(mModel.getShareList(JsonBody.of(map)), r -> mRootView.getShareList(r.getData()), ToastUtils::showShort);
    }

    public void cancleShare(List<MyShareBean.RecordsBean> list) {
        // Gathers the sfids of the chosen shares in list order into {"sfids": [...]}.
        List<String> sfids = new ArrayList<>();
        for (MyShareBean.RecordsBean bean : list) {
            sfids.add(bean.getSfid());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        send(mModel.cancleShare(JsonBody.of(map)), r -> mRootView.cancleSuccess(), ToastUtils::showShort);
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.mvp.contract.MyShareContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages through the user's page shares and ends them. Failures show the server's message.
 */
@ActivityScope
public class MySharePresenter extends BasePresenter<MyShareContract.Model, MyShareContract.View> {

    @Inject
    public MySharePresenter(MyShareContract.Model model, MyShareContract.View rootView) {
        super(model, rootView);
    }

    public void getShareList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        mModel.getShareList(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getShareList(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void cancleShare(List<MyShareBean.RecordsBean> list) {
        List<String> sfids = new ArrayList<>();
        for (MyShareBean.RecordsBean bean : list) {
            sfids.add(bean.getSfid());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        mModel.cancleShare(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.cancleSuccess();
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}

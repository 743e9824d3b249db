package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.mvp.contract.RecentCollectContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages through the favourite pages of all folders, takes pages out of every folder and shares
 * them. A failed page load ends in error (which stops the spinner); other failures only show the
 * server's message.
 */
@FragmentScope
public class RecentCollectPresenter extends BasePresenter<RecentCollectContract.Model, RecentCollectContract.View> {

    @Inject
    public RecentCollectPresenter(RecentCollectContract.Model model, RecentCollectContract.View rootView) {
        super(model, rootView);
    }

    public void queryList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        mModel.queryList(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.queryList(r.getData());
                    } else {
                        listFail(r.getMsg());
                    }
                }, e -> listFail(e.getMessage()));
    }

    public void cancleList(List<RencentCollectBean.RecordsBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("pages", JsonBody.collectedPages(list));
        mModel.cancle(JsonBody.of(map))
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

    public void addRecordShare(List<RencentCollectBean.RecordsBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("pages", JsonBody.collectedPages(list));
        mModel.addRecordShare(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.addRecordShareSuccess(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    private void listFail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.error();
        }
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.mvp.contract.MyCollectContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists, adds, renames and deletes the user's favourite folders. Failures show the server's
 * message.
 */
@FragmentScope
public class MyCollectPresenter extends BasePresenter<MyCollectContract.Model, MyCollectContract.View> {

    @Inject
    public MyCollectPresenter(MyCollectContract.Model model, MyCollectContract.View rootView) {
        super(model, rootView);
    }

    public void queryList() {
        mModel.queryList(JsonBody.of(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.queryListSuccess(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void addFav(String favName) {
        Map<String, Object> map = new HashMap<>();
        map.put("favName", favName);
        mModel.addFav(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.addFavSuccess(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void UpdatetName(String favName, String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfid", sfid);
        map.put("favName", favName);
        mModel.reName(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.reNametSuccess(favName);
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void deleteCollect(List<MyCollectBean> list) {
        List<Long> sfids = new ArrayList<>();
        for (MyCollectBean bean : list) {
            sfids.add(bean.getSfid());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        mModel.deleteCollect(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.deleteCollect();
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}

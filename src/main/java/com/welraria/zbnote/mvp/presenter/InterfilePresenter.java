package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.InterfileContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the filed notebooks, and deletes, renames and unfiles them. Failures show the server's
 * message.
 */
@ActivityScope
public class InterfilePresenter extends BasePresenter<InterfileContract.Model, InterfileContract.View> {

    @Inject
    public InterfilePresenter(InterfileContract.Model model, InterfileContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The user id is left empty: the server takes the user from the token.
     */
    public void getFillingList() {
        mModel.getFillingList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getFillingSuccess(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void delete(List<String> sfids) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        mModel.delete(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.deleteSuccess();
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * Takes the notebooks out of the filing (the model sends this to cancelFiling).
     */
    public void filling(List<String> sfids) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        mModel.filling(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.fillSuccess();
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * The view's reNameSuccess reads its first argument as the new name, so the name goes first.
     */
    public void reName(String name, String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfid", sfid);
        map.put("title", name);
        mModel.reName(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.reNameSuccess(name, sfid);
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}

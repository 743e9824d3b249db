package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.mvp.contract.NoteContract;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Renames, files, deletes and shares one notebook. Failures show the server's message.
 */
@FragmentScope
public class NotePresenter extends BasePresenter<NoteContract.Model, NoteContract.View> {

    @Inject
    public NotePresenter(NoteContract.Model model, NoteContract.View rootView) {
        super(model, rootView);
    }

    public void reName(String title, String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfid", sfid);
        map.put("title", title);
        mModel.reName(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.reNameSuccess(title);
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    public void filling(String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", Collections.singletonList(sfid));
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

    public void delete(String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", Collections.singletonList(sfid));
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
     * Shares the whole notebook: one item carrying only its recordSfid.
     */
    public void addRecordShare(PageCoverBean.RecordsBean recordsBean) {
        Map<String, Object> page = new HashMap<>();
        page.put("recordSfid", recordsBean.getSfid());
        Map<String, Object> map = new HashMap<>();
        map.put("pages", Collections.singletonList(page));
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
}

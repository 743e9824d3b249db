package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.mvp.contract.AudioListContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads, renames and deletes the recordings of one notebook. Every failure shows the server's
 * message and ends in onError, the contract's shared failure callback.
 */
@ActivityScope
public class AudioListPresenter extends BasePresenter<AudioListContract.Model, AudioListContract.View> {

    @Inject
    public AudioListPresenter(AudioListContract.Model model, AudioListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * All recordings of the notebook in one page; the view keeps those of its own page.
     */
    public void getRecordList(String recordSfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("recordSfid", recordSfid);
        map.put("current", 1);
        map.put("size", 100);
        mModel.getRecordList(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getList(r.getData());
                    } else {
                        fail(r.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    public void reNameAudio(String sfid, String title) {
        mModel.reNameAudio(sfid, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.reNameAudio();
                    } else {
                        fail(r.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    /**
     * The view passes its whole list; only the checked recordings are deleted, the ones its
     * deleteSuccess removes.
     */
    public void deleteAudlio(List<RecordListBean.RecordsBean> list) {
        List<String> sfids = new ArrayList<>();
        for (RecordListBean.RecordsBean bean : list) {
            if (bean.isCheck()) {
                sfids.add(bean.getSfid());
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        mModel.deleteAudio(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.deleteSuccess();
                    } else {
                        fail(r.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

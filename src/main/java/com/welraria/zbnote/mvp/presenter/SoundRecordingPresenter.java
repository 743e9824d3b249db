package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.mvp.contract.SoundRecordingContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages through all recordings of the user, renames and deletes them. A failed page load ends in
 * onError (which stops the spinner); a failed rename or delete only shows the server's message.
 */
@ActivityScope
public class SoundRecordingPresenter extends BasePresenter<SoundRecordingContract.Model, SoundRecordingContract.View> {

    @Inject
    public SoundRecordingPresenter(SoundRecordingContract.Model model, SoundRecordingContract.View rootView) {
        super(model, rootView);
    }

    public void getRecordList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        mModel.getRecordList(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getList(r.getData());
                    } else {
                        listFail(r.getMsg());
                    }
                }, e -> listFail(e.getMessage()));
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
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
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
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    private void listFail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.mvp.contract.AudioListContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


/**
 * Loads, renames and deletes the recordings of one notebook. Every failure shows the server's
 * message and ends in onError, the contract's shared failure callback.
 */
@ActivityScope
public class AudioListPresenter extends AppPresenter<AudioListContract.Model, AudioListContract.View> {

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
        send(mModel.getRecordList(JsonBody.of(map)), r -> mRootView.getList(r.getData()), this::fail);
    }

    public void reNameAudio(String sfid, String title) {
        send(mModel.reNameAudio(sfid, title), r -> mRootView.reNameAudio(), this::fail);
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
        send(mModel.deleteAudio(JsonBody.of(map)), r -> mRootView.deleteSuccess(), this::fail);
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.mvp.contract.SoundRecordingContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


/**
 * Pages through all recordings of the user, renames and deletes them. A failed page load ends in
 * onError (which stops the spinner); a failed rename or delete only shows the server's message.
 */
@ActivityScope
public class SoundRecordingPresenter extends AppPresenter<SoundRecordingContract.Model, SoundRecordingContract.View> {

    @Inject
    public SoundRecordingPresenter(SoundRecordingContract.Model model, SoundRecordingContract.View rootView) {
        super(model, rootView);
    }

    public void getRecordList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        send(mModel.getRecordList(JsonBody.of(map)), r -> mRootView.getList(r.getData()), this::listFail);
    }

    public void reNameAudio(String sfid, String title) {
        send(mModel.reNameAudio(sfid, title), r -> mRootView.reNameAudio(), ToastUtils::showShort);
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
        send(mModel.deleteAudio(JsonBody.of(map)), r -> mRootView.deleteSuccess(), ToastUtils::showShort);
    }

    private void listFail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

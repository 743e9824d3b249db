package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.PlayBackContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Loads the recordings of one notebook for the playback screen.
 */
@ActivityScope
public class PlayBackPresenter extends AppPresenter<PlayBackContract.Model, PlayBackContract.View> {

    @Inject
    public PlayBackPresenter(PlayBackContract.Model model, PlayBackContract.View rootView) {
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

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.PlayBackContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the recordings of one notebook for the playback screen.
 */
@ActivityScope
public class PlayBackPresenter extends BasePresenter<PlayBackContract.Model, PlayBackContract.View> {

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

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

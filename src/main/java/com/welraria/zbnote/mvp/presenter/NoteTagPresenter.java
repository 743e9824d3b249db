package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.NoteTagContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets the tag of one page ("" clears it). A failure only shows the message.
 */
@ActivityScope
public class NoteTagPresenter extends BasePresenter<NoteTagContract.Model, NoteTagContract.View> {

    @Inject
    public NoteTagPresenter(NoteTagContract.Model model, NoteTagContract.View rootView) {
        super(model, rootView);
    }

    public void addTag(String recordSfid, String pageAddress, String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("recordSfid", recordSfid);
        map.put("pageAddress", pageAddress);
        map.put("tag", tag);
        mModel.addTag(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.addTagSuccess();
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}

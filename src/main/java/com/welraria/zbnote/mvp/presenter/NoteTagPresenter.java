/*
 * Sends one page's tag as {"recordSfid", "pageAddress", "tag"} through AppPresenter's send.
 * Success calls the view's addTagSuccess with no data.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.NoteTagContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Sets the tag of one page ("" clears it). A failure only shows the message.
 */
@ActivityScope
public class NoteTagPresenter extends AppPresenter<NoteTagContract.Model, NoteTagContract.View> {

    @Inject
    public NoteTagPresenter(NoteTagContract.Model model, NoteTagContract.View rootView) {
        super(model, rootView);
    }

    public void addTag(String recordSfid, String pageAddress, String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("recordSfid", recordSfid);
        map.put("pageAddress", pageAddress);
        map.put("tag", tag);
        // No view method is called on failure, so the toast is the only sign of it.
        send(mModel.addTag(JsonBody.of(map)), r -> mRootView.addTagSuccess(), ToastUtils::showShort);
    }
}

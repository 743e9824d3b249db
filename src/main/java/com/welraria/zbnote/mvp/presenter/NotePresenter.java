/*
 * Wraps the notebook's sfid in the body each request needs and hands it to AppPresenter's send,
 * with a view callback on success and a toast on failure. Filing and deleting send the single sfid
 * as a one-item sfids list, the same shape the batch calls in InterfilePresenter send.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.mvp.contract.NoteContract;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Renames, files, deletes and shares one notebook. Failures show the server's message.
 */
@FragmentScope
public class NotePresenter extends AppPresenter<NoteContract.Model, NoteContract.View> {

    @Inject
    public NotePresenter(NoteContract.Model model, NoteContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends {"sfid", "title"}, the same body that InterfilePresenter.reName sends.
     */
    public void reName(String title, String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfid", sfid);
        map.put("title", title);
        // Only the new title reaches reNameSuccess; the sfid is not passed back.
        send(mModel.reName(JsonBody.of(map)), r -> mRootView.reNameSuccess(title), ToastUtils::showShort);
    }

    public void filling(String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", Collections.singletonList(sfid));
        send(mModel.filling(JsonBody.of(map)), r -> mRootView.fillSuccess(), ToastUtils::showShort);
    }

    public void delete(String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", Collections.singletonList(sfid));
        send(mModel.delete(JsonBody.of(map)), r -> mRootView.deleteSuccess(), ToastUtils::showShort);
    }

    /**
     * Shares the whole notebook: one item carrying only its recordSfid.
     */
    public void addRecordShare(PageCoverBean.RecordsBean recordsBean) {
        Map<String, Object> page = new HashMap<>();
        // The notebook's own sfid is sent under the key recordSfid.
        page.put("recordSfid", recordsBean.getSfid());
        Map<String, Object> map = new HashMap<>();
        map.put("pages", Collections.singletonList(page));
        // The reply's data, the created share, goes to addRecordShareSuccess.
        send(mModel.addRecordShare(JsonBody.of(map)),
                r -> mRootView.addRecordShareSuccess(r.getData()), ToastUtils::showShort);
    }
}

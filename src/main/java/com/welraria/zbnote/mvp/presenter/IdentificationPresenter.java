/*
 * Sends one page's recognition request, or reads back its stored result. Both requests share the
 * body that body builds. Each hands its reply data to its own view callback, and both route
 * failures to fail.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.IdentificationContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Recognises one page and reads back the stored result; both take {"recordSfid", "pageAddress"}.
 * Any failure shows the message and ends in onError.
 */
@ActivityScope
public class IdentificationPresenter extends AppPresenter<IdentificationContract.Model, IdentificationContract.View> {

    @Inject
    public IdentificationPresenter(IdentificationContract.Model model, IdentificationContract.View rootView) {
        super(model, rootView);
    }

    public void recoginze(String recordSfid, String pageAddress) {
        send(mModel.recoginze(body(recordSfid, pageAddress)), r -> mRootView.recoginzeSuccess(r.getData()), this::fail);
    }

    public void query(String recordSfid, String pageAddress) {
        send(mModel.query(body(recordSfid, pageAddress)), r -> mRootView.querySuccess(r.getData()), this::fail);
    }

    /**
     * Both requests share this failure handler, so the view's onError cannot tell which request
     * failed.
     */
    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }

    /**
     * Builds the shared JSON body from the record's sfid and the page address.
     */
    private static RequestBody body(String recordSfid, String pageAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("recordSfid", recordSfid);
        map.put("pageAddress", pageAddress);
        return JsonBody.of(map);
    }
}

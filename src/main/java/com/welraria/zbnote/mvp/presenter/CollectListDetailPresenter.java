package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.mvp.contract.CollectListDetailContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


/**
 * Pages through the pages of one favourite folder, takes pages out of it and shares them. A failed
 * page load ends in error (which stops the spinner and steps the page back); other failures only
 * show the server's message.
 */
@ActivityScope
public class CollectListDetailPresenter extends AppPresenter<CollectListDetailContract.Model, CollectListDetailContract.View> {
    /**
     * The folder the view shows; queryList sets it, cancleList takes pages out of this folder only.
     */
    private long favSfid;

    @Inject
    public CollectListDetailPresenter(CollectListDetailContract.Model model, CollectListDetailContract.View rootView) {
        super(model, rootView);
    }

    public void queryList(long sfid, int page) {
        favSfid = sfid;
        Map<String, Object> map = new HashMap<>();
        map.put("favSfid", sfid);
        map.put("current", page);
        map.put("size", 10);
        send(mModel.queryList(JsonBody.of(map)), r -> mRootView.queryList(r.getData()), this::fail);
    }

    public void cancleList(List<RencentCollectBean.RecordsBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("favSfid", favSfid);
        map.put("pages", JsonBody.collectedPages(list));
        send(mModel.cancle(JsonBody.of(map)), r -> mRootView.cancleSuccess(), ToastUtils::showShort);
    }

    public void addRecordShare(List<RencentCollectBean.RecordsBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("pages", JsonBody.collectedPages(list));
        send(mModel.addRecordShare(JsonBody.of(map)),
                r -> mRootView.addRecordShareSuccess(r.getData()), ToastUtils::showShort);
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.error();
        }
    }
}

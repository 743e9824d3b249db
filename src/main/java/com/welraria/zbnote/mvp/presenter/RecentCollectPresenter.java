package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.mvp.contract.RecentCollectContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


/**
 * Pages through the favourite pages of all folders, takes pages out of every folder and shares
 * them. A failed page load ends in error (which stops the spinner); other failures only show the
 * server's message.
 */
@FragmentScope
public class RecentCollectPresenter extends AppPresenter<RecentCollectContract.Model, RecentCollectContract.View> {

    @Inject
    public RecentCollectPresenter(RecentCollectContract.Model model, RecentCollectContract.View rootView) {
        super(model, rootView);
    }

    public void queryList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        send(mModel.queryList(JsonBody.of(map)), r -> mRootView.queryList(r.getData()), this::listFail);
    }

    public void cancleList(List<RencentCollectBean.RecordsBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("pages", JsonBody.collectedPages(list));
        send(mModel.cancle(JsonBody.of(map)), r -> mRootView.cancleSuccess(), ToastUtils::showShort);
    }

    public void addRecordShare(List<RencentCollectBean.RecordsBean> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("pages", JsonBody.collectedPages(list));
        send(mModel.addRecordShare(JsonBody.of(map)),
                r -> mRootView.addRecordShareSuccess(r.getData()), ToastUtils::showShort);
    }

    private void listFail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.error();
        }
    }
}

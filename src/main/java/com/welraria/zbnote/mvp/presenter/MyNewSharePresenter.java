package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.mvp.contract.MyNewShareContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Pages through the user's page shares, ends and deletes them. A failed page load ends in
 * onError (which stops the spinner and steps the page back); other failures only show the server's
 * message.
 */
@FragmentScope
public class MyNewSharePresenter extends AppPresenter<MyNewShareContract.Model, MyNewShareContract.View> {

    @Inject
    public MyNewSharePresenter(MyNewShareContract.Model model, MyNewShareContract.View rootView) {
        super(model, rootView);
    }

    public void getShareList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", 10);
        send(mModel.getShareList(JsonBody.of(map)), r -> mRootView.getShareList(r.getData()), this::fail);
    }

    public void cancleShare(List<MyShareBean.RecordsBean> list) {
        send(mModel.cancleShare(sfids(list)), r -> mRootView.cancleSuccess(), ToastUtils::showShort);
    }

    public void deleteShare(List<MyShareBean.RecordsBean> list) {
        send(mModel.deleteShare(sfids(list)), r -> mRootView.deleteSuccess(), ToastUtils::showShort);
    }

    /**
     * {"sfids": [...]} of the given shares.
     */
    private static RequestBody sfids(List<MyShareBean.RecordsBean> list) {
        List<String> sfids = new ArrayList<>();
        for (MyShareBean.RecordsBean bean : list) {
            sfids.add(bean.getSfid());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        return JsonBody.of(map);
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }
}

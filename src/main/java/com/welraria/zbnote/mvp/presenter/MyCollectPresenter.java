/*
 * Builds the JSON bodies for the favourite-folder requests and passes each one to AppPresenter's
 * send. Success goes to a view callback and failure only to ToastUtils.showShort, so a failed
 * request reaches no view method.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.mvp.contract.MyCollectContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


/**
 * Lists, adds, renames and deletes the user's favourite folders. Failures show the server's
 * message.
 */
@FragmentScope
public class MyCollectPresenter extends AppPresenter<MyCollectContract.Model, MyCollectContract.View> {

    @Inject
    public MyCollectPresenter(MyCollectContract.Model model, MyCollectContract.View rootView) {
        super(model, rootView);
    }

    public void queryList() {
        // The list request sends an empty JSON object, {}.
        send(mModel.queryList(JsonBody.of(new HashMap<>())),
                r -> mRootView.queryListSuccess(r.getData()), ToastUtils::showShort);
    }

    public void addFav(String favName) {
        Map<String, Object> map = new HashMap<>();
        map.put("favName", favName);
        send(mModel.addFav(JsonBody.of(map)), r -> mRootView.addFavSuccess(r.getData()), ToastUtils::showShort);
    }

    /**
     * The view's reNametSuccess gets only the new name; the folder's sfid is not passed back.
     */
    public void UpdatetName(String favName, String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfid", sfid);
        map.put("favName", favName);
        send(mModel.reName(JsonBody.of(map)), r -> mRootView.reNametSuccess(favName), ToastUtils::showShort);
    }

    /**
     * Collects the folders' sfids as Longs, in list order, into {"sfids": [...]}. An empty list
     * sends an empty array.
     */
    public void deleteCollect(List<MyCollectBean> list) {
        List<Long> sfids = new ArrayList<>();
        for (MyCollectBean bean : list) {
            sfids.add(bean.getSfid());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        send(mModel.deleteCollect(JsonBody.of(map)), r -> mRootView.deleteCollect(), ToastUtils::showShort);
    }
}

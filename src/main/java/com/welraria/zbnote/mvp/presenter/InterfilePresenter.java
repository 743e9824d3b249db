package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.InterfileContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


/**
 * Lists the filed notebooks, and deletes, renames and unfiles them. Failures show the server's
 * message.
 */
@ActivityScope
public class InterfilePresenter extends AppPresenter<InterfileContract.Model, InterfileContract.View> {

    @Inject
    public InterfilePresenter(InterfileContract.Model model, InterfileContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The user id is left empty: the server takes the user from the token.
     */
    public void getFillingList() {
        send(mModel.getFillingList(""), r -> mRootView.getFillingSuccess(r.getData()), ToastUtils::showShort);
    }

    public void delete(List<String> sfids) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        send(mModel.delete(JsonBody.of(map)), r -> mRootView.deleteSuccess(), ToastUtils::showShort);
    }

    /**
     * Takes the notebooks out of the filing (the model sends this to cancelFiling).
     */
    public void filling(List<String> sfids) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfids", sfids);
        send(mModel.filling(JsonBody.of(map)), r -> mRootView.fillSuccess(), ToastUtils::showShort);
    }

    /**
     * The view's reNameSuccess reads its first argument as the new name, so the name goes first.
     */
    public void reName(String name, String sfid) {
        Map<String, Object> map = new HashMap<>();
        map.put("sfid", sfid);
        map.put("title", name);
        send(mModel.reName(JsonBody.of(map)), r -> mRootView.reNameSuccess(name, sfid), ToastUtils::showShort);
    }
}

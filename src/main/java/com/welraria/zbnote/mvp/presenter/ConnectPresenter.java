package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.ConnectContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server which scanned pens it knows, and binds a pen to the user.
 */
@ActivityScope
public class ConnectPresenter extends AppPresenter<ConnectContract.Model, ConnectContract.View> {

    @Inject
    public ConnectPresenter(ConnectContract.Model model, ConnectContract.View rootView) {
        super(model, rootView);
    }

    /**
     * @param pens BLE names of the scanned pens
     */
    public void getPenInfo(List<String> pens) {
        Map<String, Object> map = new HashMap<>();
        map.put("tdSerials", pens);
        send(mModel.queryPenInfo(JsonBody.of(map)),
                r -> mRootView.getPenInfoSuccess(r.getData()), ToastUtils::showShort);
    }

    /**
     * A failed bind reaches the view as a null pen, which it reports as such.
     */
    public void addPenRelation(String penName, String zbSerial) {
        Map<String, Object> map = new HashMap<>();
        map.put("penName", penName);
        map.put("zbSerial", zbSerial);
        mModel.addPenRelation(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.addPenRelationSuccess(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                        mRootView.addPenRelationSuccess(null);
                    }
                }, e -> {
                    if (mRootView != null) {
                        mRootView.addPenRelationSuccess(null);
                    }
                });
    }
}

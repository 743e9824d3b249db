package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.AddNewContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * Registers a new notebook from a page address written on it. A failure (for example a page that
 * belongs to no notebook type) only shows the server's message and ends in onError.
 */
@ActivityScope
public class AddNewPresenter extends AppPresenter<AddNewContract.Model, AddNewContract.View> {

    @Inject
    public AddNewPresenter(AddNewContract.Model model, AddNewContract.View rootView) {
        super(model, rootView);
    }

    public void addBook(String pageAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageAddress", pageAddress);
        send(mModel.addBook(JsonBody.of(map)), r -> mRootView.addBookSuccess(), this::fail);
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.AddNewContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers a new notebook from a page address written on it. A failure (for example a page that
 * belongs to no notebook type) only shows the server's message and ends in onError.
 */
@ActivityScope
public class AddNewPresenter extends BasePresenter<AddNewContract.Model, AddNewContract.View> {

    @Inject
    public AddNewPresenter(AddNewContract.Model model, AddNewContract.View rootView) {
        super(model, rootView);
    }

    public void addBook(String pageAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageAddress", pageAddress);
        mModel.addBook(JsonBody.of(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.addBookSuccess();
                    } else {
                        fail(r.getMsg());
                    }
                }, e -> fail(e.getMessage()));
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.hideLoading();
        }
    }
}

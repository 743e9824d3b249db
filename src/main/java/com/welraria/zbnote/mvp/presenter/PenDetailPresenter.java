package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.PenDetailContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unbinds a pen from the user.
 */
@ActivityScope
public class PenDetailPresenter extends BasePresenter<PenDetailContract.Model, PenDetailContract.View> {

    @Inject
    public PenDetailPresenter(PenDetailContract.Model model, PenDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the view gets the same zbSerial back and drops that pen from the user's pens.
     */
    public void deletePen(String zbSerial) {
        mModel.deletePen(zbSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.deletePenSuccess(zbSerial);
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.PenDetailContract;

import javax.inject.Inject;


/**
 * Unbinds a pen from the user.
 */
@ActivityScope
public class PenDetailPresenter extends AppPresenter<PenDetailContract.Model, PenDetailContract.View> {

    @Inject
    public PenDetailPresenter(PenDetailContract.Model model, PenDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the view gets the same zbSerial back and drops that pen from the user's pens.
     */
    public void deletePen(String zbSerial) {
        send(mModel.deletePen(zbSerial), r -> mRootView.deletePenSuccess(zbSerial), ToastUtils::showShort);
    }
}

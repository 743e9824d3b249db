package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.FillingRecordDetailContract;

import javax.inject.Inject;

/**
 * Presenter of the FillingRecordDetail screen. Its view makes no presenter calls, so it only joins the model
 * and the view.
 */
@ActivityScope
public class FillingRecordDetailPresenter extends BasePresenter<FillingRecordDetailContract.Model, FillingRecordDetailContract.View> {

    @Inject
    public FillingRecordDetailPresenter(FillingRecordDetailContract.Model model, FillingRecordDetailContract.View rootView) {
        super(model, rootView);
    }
}

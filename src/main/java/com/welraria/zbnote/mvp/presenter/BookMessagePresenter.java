package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.BookMessageContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one notebook by its sfid for the detail screen; a failure only shows the message.
 */
@ActivityScope
public class BookMessagePresenter extends BasePresenter<BookMessageContract.Model, BookMessageContract.View> {

    @Inject
    public BookMessagePresenter(BookMessageContract.Model model, BookMessageContract.View rootView) {
        super(model, rootView);
    }

    public void getDetail(String sfid) {
        mModel.getDetail(sfid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getDetail(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}

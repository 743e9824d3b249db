package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.mvp.contract.BookMessageContract;

import javax.inject.Inject;


/**
 * Loads one notebook by its sfid for the detail screen; a failure only shows the message.
 */
@ActivityScope
public class BookMessagePresenter extends AppPresenter<BookMessageContract.Model, BookMessageContract.View> {

    @Inject
    public BookMessagePresenter(BookMessageContract.Model model, BookMessageContract.View rootView) {
        super(model, rootView);
    }

    public void getDetail(String sfid) {
        send(mModel.getDetail(sfid), r -> mRootView.getDetail(r.getData()), ToastUtils::showShort);
    }
}

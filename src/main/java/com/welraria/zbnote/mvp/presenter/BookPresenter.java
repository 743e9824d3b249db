package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.mvp.contract.BookContract;

import javax.inject.Inject;

/**
 * Presenter of the Book screen. Its view makes no presenter calls, so it only joins the model
 * and the view.
 */
@FragmentScope
public class BookPresenter extends BasePresenter<BookContract.Model, BookContract.View> {

    @Inject
    public BookPresenter(BookContract.Model model, BookContract.View rootView) {
        super(model, rootView);
    }
}

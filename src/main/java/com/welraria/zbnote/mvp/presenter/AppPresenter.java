package com.welraria.zbnote.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenters' base: sends a request the one way they all do.
 */
abstract class AppPresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {

    AppPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * Subscribes to the request off the main thread and answers on it: a reply with code "0" goes
     * to ok, another reply's message and a failed call's message go to fail. Once the screen is
     * gone (onDestroy), a reply goes nowhere.
     */
    <R extends BaseResponse> void send(Observable<R> call, Consumer<R> ok, Consumer<String> fail) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        ok.accept(r);
                    } else {
                        fail.accept(r.getMsg());
                    }
                }, e -> fail.accept(e.getMessage()));
    }
}

/*
 * Submits feedback in a RequestBody and gets a raw BaseResponse back. feedbackSuccess carries no
 * data, so the View only learns that the request succeeded.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface FeedBackContract {
    interface View extends IView {

        void feedbackSuccess();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {
        Observable<BaseResponse> feedback(RequestBody body);
    }
}

/*
 * Declares two requests, recoginze and query, each taking a RequestBody and returning an
 * IdentificationDetail. Each has its own View callback, so the View can tell which request
 * produced the detail. onError covers failure.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.IdentificationDetail;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IdentificationContract {
    interface View extends IView {

        void recoginzeSuccess(IdentificationDetail detail);

        void querySuccess(IdentificationDetail detail);

        void onError();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<IdentificationDetail>> recoginze(RequestBody body);

        Observable<BaseResponse<IdentificationDetail>> query(RequestBody body);
    }
}

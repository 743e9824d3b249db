/*
 * Declares getShareList, yielding a MyShareBean, and cancleShare, yielding a raw BaseResponse,
 * both from a RequestBody. Unlike MyNewShareContract, it has no delete request and no failure
 * callback.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MyShareContract {
    interface View extends IView {

        void getShareList(MyShareBean shareList);

        void cancleSuccess();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<MyShareBean>> getShareList(RequestBody body);

        Observable<BaseResponse> cancleShare(RequestBody body);

    }
}

/*
 * Mirrors MyNewAudioShareContract but with MyShareBean as the list payload. getShareList,
 * cancleShare and deleteShare each take a RequestBody, and the View's callbacks map one to one
 * onto them.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MyNewShareContract {
    interface View extends IView {

        void getShareList(MyShareBean shareList);

        void cancleSuccess();

        void deleteSuccess();

        /**
         * Failure callback of the page load.
         */
        void onError();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<MyShareBean>> getShareList(RequestBody body);

        Observable<BaseResponse> cancleShare(RequestBody body);

        Observable<BaseResponse> deleteShare(RequestBody body);

    }
}

/*
 * Backs a RencentCollectBean list with three RequestBody requests. queryList loads the list,
 * cancle returns an untyped BaseResponse, and addRecordShare returns a ShareResultBean. Each
 * request has a matching View callback.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface CollectListDetailContract {
    interface View extends IView {

        void queryList(RencentCollectBean rencentCollectBean);

        void cancleSuccess();

        /**
         * Failure callback of the page load.
         */
        void error();

        void addRecordShareSuccess(ShareResultBean resultBean);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<RencentCollectBean>> queryList(RequestBody body);

        /**
         * Yields a raw BaseResponse, so cancleSuccess receives no data.
         */
        Observable<BaseResponse> cancle(RequestBody body);

        Observable<BaseResponse<ShareResultBean>> addRecordShare(RequestBody body);

    }
}

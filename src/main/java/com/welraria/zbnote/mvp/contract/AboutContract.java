/*
 * Pairs an update-version request with its View callback: getUpdateVersion takes a RequestBody and
 * yields an UpdateVersionBean wrapped in BaseResponse.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AboutContract {
    interface View extends IView {

        /**
         * Receives the bare UpdateVersionBean, not the BaseResponse around it.
         */
        void getUpdateSuccess(UpdateVersionBean updateVersionBean);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<UpdateVersionBean>> getUpdateVersion(RequestBody body);
    }
}

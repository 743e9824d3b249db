/*
 * Declares BindPhone and sendCode, each taking a RequestBody. The View gets the LoginBean, the
 * whole sendCode BaseResponse, or a call to error().
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface BindPhoneContract {
    interface View extends IView {

        void BindPhone(LoginBean loginBean);

        void error();

        void sendCode(BaseResponse response);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        /**
         * Emits LoginBean directly, not wrapped in BaseResponse as sendCode's result is.
         */
        Observable<LoginBean> BindPhone(RequestBody body);

        Observable<BaseResponse> sendCode(RequestBody body);
    }
}

/*
 * Declares three login requests, LoginPwd, LoginCode and loginByWXCode, each emitting a LoginBean
 * directly rather than inside BaseResponse, plus sendCode. The View gets Login, the whole sendCode
 * response, bindPhone or error().
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LoginContract {
    interface View extends IView {

        void Login(LoginBean loginBean);

        void error();

        void sendCode(BaseResponse response);

        void bindPhone();

    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<LoginBean> LoginPwd(String info,
                                           String password);

        Observable<LoginBean> LoginCode(String info);

        /**
         * Unlike LoginCode, takes a second string, the opendId, alongside info.
         */
        Observable<LoginBean> loginByWXCode(String info, String opendId);

        Observable<BaseResponse> sendCode(RequestBody body);
    }
}

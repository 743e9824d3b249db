/*
 * Declares the registration screen's calls. register yields a bare LoginBean, while sendCode and
 * resetPwd yield an untyped BaseResponse. The sendCode callback hands the whole BaseResponse to
 * the view, and registerSuccess hands over the LoginBean.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void registerSuccess(LoginBean result);
        void sendCode(BaseResponse code);
        void resetPwd();

    }

    interface Model extends IModel {
        Observable<LoginBean> register(RequestBody param);
        Observable<BaseResponse> sendCode(RequestBody param);
        Observable<BaseResponse> resetPwd(RequestBody param);

    }
}

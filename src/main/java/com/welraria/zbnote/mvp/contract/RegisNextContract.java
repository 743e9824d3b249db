/*
 * Declares calls for a further registration step. register returns a bare LoginBean with no
 * BaseResponse wrapper, while update and resetPwd return an untyped BaseResponse. Every View
 * callback here takes no arguments, so results reach the view only as success signals.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface RegisNextContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void registerSuccess();
        void updateSuccess();
        void resetPwd();

    }

    interface Model extends IModel {
        Observable<LoginBean> register(RequestBody param);
        Observable<BaseResponse> update(RequestBody param);
        Observable<BaseResponse> resetPwd(RequestBody param);

    }
}

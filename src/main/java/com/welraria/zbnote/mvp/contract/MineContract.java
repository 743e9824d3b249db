/*
 * Fetches a UserInfoBean by user id string, wrapped in BaseResponse by the Model. The View's
 * getUserInfoSuccess gets the bare bean, and onError handles failure.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

public interface MineContract {
    interface View extends IView {

        void getUserInfoSuccess(UserInfoBean userInfoBean);
        void onError();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<UserInfoBean>> getUserInfo(String userId);
    }
}

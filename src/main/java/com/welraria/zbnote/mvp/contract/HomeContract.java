/*
 * Combines a user-info lookup by user id string with an update-version query from a RequestBody,
 * matching the signatures in MineContract and AboutContract. The View gets the bare UserInfoBean
 * or UpdateVersionBean, or onError.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface HomeContract {
    interface View extends IView {

        void getUserInfoSuccess(UserInfoBean userInfoBean);
        void getUpdateSuccess(UpdateVersionBean updateVersionBean);
        void onError();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<UserInfoBean>> getUserInfo(String userId);
        Observable<BaseResponse<UpdateVersionBean>> getUpdateVersion(RequestBody body);
    }
}

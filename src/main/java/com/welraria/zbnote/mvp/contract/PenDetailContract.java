/*
 * Declares the view callbacks and model calls for pen details: fetching user info by id, updating
 * a pen relation from a request body, and deleting a pen by device number. updatePenRelation and
 * deletePen return an untyped BaseResponse, so their View callbacks take plain strings rather than
 * a bean.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PenDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getUserInfoSuccess(UserInfoBean userInfoBean);
        void updatePenRelationSuccess(String isWatch,String relationDeviceNo);
        void deletePenSuccess(String id);
    }

    interface Model extends IModel {
        Observable<BaseResponse<UserInfoBean>> getUserInfo(String userId);
        Observable<BaseResponse> updatePenRelation(RequestBody param);
        Observable<BaseResponse> deletePen(String deviceNo);
    }
}

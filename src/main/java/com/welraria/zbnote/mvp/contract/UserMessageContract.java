/*
 * Declares the user profile calls: fetching a UserInfoBean by user id; binding, unbinding and
 * updating from request bodies; and uploading an image as a multipart part, which yields an
 * UploadImageBean. The three request-body calls return an untyped BaseResponse, matching the
 * argument-free updateSuccess, unbingSuccess and bingSuccess callbacks. Only the fetch and upload
 * callbacks receive a bean.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.UploadImageBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UserMessageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getUserInfoSuccess(UserInfoBean userInfoBean);

        void updateSuccess();
        void unbingSuccess();

        void bingSuccess();
        void uploadImageSuccess(UploadImageBean uploadImageBean);

    }

    interface Model extends IModel {
        Observable<BaseResponse<UserInfoBean>> getUserInfo(String userId);
        Observable<BaseResponse> bing(RequestBody param);
        Observable<BaseResponse> unbing(RequestBody param);
        Observable<BaseResponse> update(RequestBody param);
        Observable<BaseResponse<UploadImageBean>> upLoadImage(MultipartBody.Part param);

    }
}

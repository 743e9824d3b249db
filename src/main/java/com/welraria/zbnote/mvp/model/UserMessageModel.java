/*
 * Activity-scoped model for the user message contract that turns each contract call into one
 * request on the Api Retrofit service. Each method asks the repository manager for the Api service
 * at call time. It returns the resulting Observable unchanged, with no scheduler or error handling
 * added here. The request therefore runs only when the caller subscribes, on whatever threads the
 * caller chooses.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.UploadImageBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.UserMessageContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class UserMessageModel extends BaseModel implements UserMessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only the injected fields are cleared here; the network methods use mRepositoryManager from
     * the base class instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String op) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserInfo(op);
    }

    /**
     * The multipart part is sent exactly as the caller built it, and this method adds no extra
     * form fields.
     */
    @Override
    public Observable<BaseResponse<UploadImageBean>> upLoadImage(MultipartBody.Part op) {
        return mRepositoryManager.obtainRetrofitService(Api.class).upLoadImg(op);
    }

    @Override
    public Observable<BaseResponse> update(RequestBody op) {
        return mRepositoryManager.obtainRetrofitService(Api.class).updateInfo(op);
    }

    /**
     * Forwards the body unchanged to Api.bind. The paired unbing below forwards to Api.unbind in
     * the same way.
     */
    @Override
    public Observable<BaseResponse> bing(RequestBody op) {
        return mRepositoryManager.obtainRetrofitService(Api.class).bind(op);
    }

    @Override
    public Observable<BaseResponse> unbing(RequestBody op) {
        return mRepositoryManager.obtainRetrofitService(Api.class).unbind(op);
    }
}

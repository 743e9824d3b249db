/*
 * Activity-scoped model for HomeContract. Its two request methods each fetch the Retrofit Api
 * service from the repository manager and return that service's Observable, forwarding the
 * argument unchanged. Gson and Application are injected and set to null in onDestroy after the
 * base cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.HomeContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UpdateVersionBean>> getUpdateVersion(RequestBody body) {
        // The RequestBody reaches Api.getUpdateVersion as given, and the service is looked up on
        // each call rather than kept in a field.
        return mRepositoryManager.obtainRetrofitService(Api.class).getUpdateVersion(body);
    }

    /**
     * 获取用户信息
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String body) {
        // Takes a String rather than a RequestBody and passes it straight to Api.getUserInfo.
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserInfo(body);
    }
}

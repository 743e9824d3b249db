/*
 * Forwards request bodies to the Api Retrofit service for registering, resetting a password and
 * updating account info, returning each service Observable unchanged. register yields LoginBean
 * directly while the other two yield an untyped BaseResponse, so callers read the register result
 * differently. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.RegisNextContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class RegisNextModel extends BaseModel implements RegisNextContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisNextModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LoginBean> register(RequestBody body) {


        return mRepositoryManager.obtainRetrofitService(Api.class).register(body);
    }

    @Override
    public Observable<BaseResponse> resetPwd(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(Api.class).resetPwd(body);
    }

    /**
     * The contract method update maps to the service's updateInfo call.
     */
    @Override
    public Observable<BaseResponse> update(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(Api.class).updateInfo(body);
    }
}

/*
 * Forwards request bodies to the Api Retrofit service for sending a code, registering and
 * resetting a password, returning each service Observable unchanged. As in RegisNextModel,
 * register yields LoginBean unwrapped while the other calls yield an untyped BaseResponse. Gson
 * and Application arrive by field injection and are nulled in onDestroy.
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
import com.welraria.zbnote.mvp.contract.RegisterContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs before the injected references are cleared; neither field may be used
     * after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> sendCode(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(Api.class).sendCode(body);
    }

    @Override
    public Observable<LoginBean> register(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).register(body);
    }

    @Override
    public Observable<BaseResponse> resetPwd(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).resetPwd(body);
    }


}

/*
 * Model layer for login. It requests a code, logs in by phone and password, logs in by phone
 * alone, and logs in with a WeChat code. Each method obtains the Retrofit Api service from the
 * repository manager and returns its Observable unchanged, leaving subscription and errors to the
 * caller. Gson and Application are field-injected after construction and nulled in onDestroy.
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
import com.welraria.zbnote.mvp.contract.LoginContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The base class releases its resources first. Then the injected references are cleared,
        // so later reads of mGson or mApplication return null.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse> sendCode(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).sendCode(body);
    }

    @Override
    public Observable<LoginBean> LoginPwd(String Phone, String pwd) {
        return mRepositoryManager.obtainRetrofitService(Api.class).loginPwd(Phone, pwd);
    }

    @Override
    public Observable<LoginBean> LoginCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(Api.class).loginCode(phone);
    }

    @Override
    public Observable<LoginBean> loginByWXCode(String code, String longInT) {
        return mRepositoryManager.obtainRetrofitService(Api.class).loginByWX(code, longInT);
    }


}

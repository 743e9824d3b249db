/*
 * Model layer for the first login step. It checks a phone number and logs in with a WeChat code.
 * Each method gets the Retrofit Api service from the repository manager and returns its Observable
 * untouched. Gson and Application are injected as fields and cleared in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.CheckPhoneBean;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.mvp.contract.LoginOneContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginOneModel extends BaseModel implements LoginOneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginOneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected references are set to null. Code running after
        // teardown must not use these fields.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<CheckPhoneBean> checkPhone(String phone) {
        return mRepositoryManager.obtainRetrofitService(Api.class).checkPhone(phone);
    }

    @Override
    public Observable<LoginBean> loginByWXCode(String code, String longIn) {
        return mRepositoryManager.obtainRetrofitService(Api.class).loginByWX(code, longIn);
    }
}

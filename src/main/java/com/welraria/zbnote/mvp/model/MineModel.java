/*
 * Model layer for the user's own profile. It fetches user info for a token through the Retrofit
 * Api service that the repository manager provides. It is fragment-scoped, unlike the
 * activity-scoped models beside it. Gson and Application are field-injected and dropped in
 * onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.MineContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The base class cleans up first. The injected references are then nulled so they are not
        // held past teardown.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String token) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserInfo(token);
    }
}

/*
 * Activity-scoped model for a share list, offering two requests: fetching the list and cancelling
 * a share. Each forwards the caller's RequestBody to the Api Retrofit service and returns its
 * Observable as is. The repository manager comes through the constructor and the injected Gson and
 * Application through fields, and onDestroy clears the injected fields after the base cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.MyShareContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scope: a component with this scope reuses a single instance.
 */
@ActivityScope
public class MyShareModel extends BaseModel implements MyShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later reads of these fields return null; the two requests do not touch them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MyShareBean>> getShareList(RequestBody requestBody) {
        // The Observable is cold under Retrofit's RxJava adapter, so the HTTP call starts only on
        // subscription.
        return mRepositoryManager.obtainRetrofitService(Api.class).getShareList(requestBody);
    }

    @Override
    public Observable<BaseResponse> cancleShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).cancleShare(requestBody);
    }
}

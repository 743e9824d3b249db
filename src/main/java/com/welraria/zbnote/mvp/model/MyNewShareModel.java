/*
 * Model for a share list that can also cancel or delete a share. Each method hands the caller's
 * RequestBody to a matching Api Retrofit call and returns the resulting Observable unmodified. The
 * repository manager comes in through the constructor, Gson and Application through field
 * injection, and onDestroy clears both injected fields after base cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.MyNewShareContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One instance per component that carries fragment scope.
 */
@FragmentScope
public class MyNewShareModel extends BaseModel implements MyNewShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyNewShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields become null here; nothing below reads them, since the requests go through
        // mRepositoryManager.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MyShareBean>> getShareList(RequestBody requestBody) {
        // Calls the same getShareList and cancleShare endpoints as MyShareModel; deleteShare is
        // the only extra request here.
        return mRepositoryManager.obtainRetrofitService(Api.class).getShareList(requestBody);
    }

    @Override
    public Observable<BaseResponse> cancleShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).cancleShare(requestBody);
    }

    @Override
    public Observable<BaseResponse> deleteShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteShare(requestBody);
    }
}

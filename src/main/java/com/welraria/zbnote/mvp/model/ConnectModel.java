/*
 * Data layer for pen connection. queryPenInfo and addPenRelation each obtain the Api Retrofit
 * service from the repository manager and return its Observable for the given request body,
 * leaving subscription and threading to the caller. The injected Gson and Application are held
 * only until onDestroy clears them.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.MyPenInfoBean;
import com.welraria.zbnote.bean.QueryPenInfo;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.ConnectContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ConnectModel extends BaseModel implements ConnectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConnectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs before the injected references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<QueryPenInfo>>> queryPenInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryPenIno(body);
    }

    @Override
    public Observable<BaseResponse<MyPenInfoBean>> addPenRelation(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addPenRelation(body);
    }
}

/*
 * Model for a collection list, which queries, renames, adds and deletes entries through the Api
 * Retrofit service. Each method forwards a RequestBody the caller has already built and returns
 * the Observable unchanged, so the caller chooses threading and subscription. The constructor
 * receives the repository manager, field injection then sets Gson and Application, and onDestroy
 * releases both after the base cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.MyCollectContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * With fragment scope, a component carrying that scope hands out one shared instance for its
 * lifetime.
 */
@FragmentScope
public class MyCollectModel extends BaseModel implements MyCollectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any later read of these fields sees null; the request methods below use only
        // mRepositoryManager, so they do not depend on them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<MyCollectBean>>> queryList(RequestBody requestBody) {
        // With Retrofit's RxJava adapter, no request is sent until the returned Observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryFavs(requestBody);
    }


    @Override
    public Observable<BaseResponse> reName(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).reName(requestBody);
    }

    @Override
    public Observable<BaseResponse<MyCollectBean>> addFav(RequestBody requestBody) {
        // Unlike reName and deleteCollect, this call's response body is typed, carrying the added
        // MyCollectBean.
        return mRepositoryManager.obtainRetrofitService(Api.class).addFav(requestBody);
    }

    @Override
    public Observable<BaseResponse> deleteCollect(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteCollect(requestBody);
    }

}

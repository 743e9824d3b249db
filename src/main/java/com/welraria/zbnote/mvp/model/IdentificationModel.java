/*
 * Model layer for identification requests. Each method fetches the Retrofit Api service from the
 * repository manager and returns that service's Observable unchanged, so subscribing, threading
 * and error handling are left to the caller. The Gson and Application fields are injected after
 * construction and dropped in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.IdentificationDetail;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.IdentificationContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class IdentificationModel extends BaseModel implements IdentificationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IdentificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected references are cleared. Any use of
        // mGson or mApplication after teardown sees null.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<IdentificationDetail>> recoginze(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(Api.class).recoginze(map);
    }

    @Override
    public Observable<BaseResponse<IdentificationDetail>> query(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).query(body);
    }
}

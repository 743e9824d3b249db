/*
 * Supplies the pen detail screen's network calls: each method asks the repository manager for the
 * Api Retrofit service and returns that service's Observable for updating a pen relation, fetching
 * a user's info or deleting a pen. Gson and Application come in by field injection after the
 * constructor runs, and onDestroy releases them.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.PenDetailContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PenDetailModel extends BaseModel implements PenDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PenDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then the injected references are dropped, so any use of mGson
     * or mApplication after destroy sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse> updatePenRelation(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(Api.class).updatePenRelation(body);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserInfo(userId);
    }

    @Override
    public Observable<BaseResponse> deletePen(String penId) {

        return mRepositoryManager.obtainRetrofitService(Api.class).deletePen(penId);
    }

}

/*
 * Data layer for the collected-list detail screen. Each of the three request methods looks up the
 * Api Retrofit service through the repository manager given to the constructor. It returns that
 * service's Observable for the request body without subscribing, so the caller decides when the
 * request runs. The Gson and Application fields are set by field injection after construction and
 * are cleared in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.CollectListDetailContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CollectListDetailModel extends BaseModel implements CollectListDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CollectListDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs first; afterwards both injected references are null, so any code
     * touching them after destruction would fail.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ShareResultBean>> addRecordShare(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addRecordShare(body);
    }

    @Override
    public Observable<BaseResponse<RencentCollectBean>> queryList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryList(body);
    }

    /**
     * Maps the contract's cancle call onto the service's cancelFavPages endpoint. The response is
     * a raw BaseResponse with no typed payload.
     */
    @Override
    public Observable<BaseResponse> cancle(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).cancelFavPages(body);

    }
}

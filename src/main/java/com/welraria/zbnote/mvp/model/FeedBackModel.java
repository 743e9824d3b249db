/*
 * Activity-scoped model that sends a feedback RequestBody to the Api service from the repository
 * manager and returns its Observable; the injected Gson and Application are cleared on destroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.FeedBackContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> feedback(RequestBody body) {
        // Returns a raw BaseResponse with no payload type, so no typed result comes back to
        // callers.
        return mRepositoryManager.obtainRetrofitService(Api.class).feedback(body);
    }
}

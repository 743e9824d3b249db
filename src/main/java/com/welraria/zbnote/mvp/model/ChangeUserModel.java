/*
 * Activity-scoped model for ChangeUserContract with a single request. update sends the caller's
 * RequestBody through the Api service's updateInfo call and returns the resulting Observable of
 * BaseResponse.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.ChangeUserContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ChangeUserModel extends BaseModel implements ChangeUserContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangeUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> update(RequestBody requestBody) {
        // The contract's update maps to updateInfo on Api. The body is passed unchanged, and the
        // service is obtained from the repository manager on each call.
        return mRepositoryManager.obtainRetrofitService(Api.class).updateInfo(requestBody);
    }
}

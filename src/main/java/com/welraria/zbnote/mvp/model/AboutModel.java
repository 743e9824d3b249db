/*
 * Model that fetches version-update data. It asks the repository manager for the Retrofit Api
 * service and forwards the request body unchanged. Gson and Application are field-injected after
 * construction and cleared to null in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.AboutContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AboutModel extends BaseModel implements AboutContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The Observable comes back unsubscribed; with Retrofit's RxJava adapter, the HTTP request
     * runs only when a caller subscribes.
     */
    @Override
    public Observable<BaseResponse<UpdateVersionBean>> getUpdateVersion(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUpdateVersion(requestBody);
    }
}

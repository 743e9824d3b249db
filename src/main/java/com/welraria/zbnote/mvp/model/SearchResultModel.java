/*
 * Serves tag-based search results by passing a request body to the Api service's getListByTAG call
 * and returning the response stream. Gson and Application are injected after construction and
 * cleared again in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.SearchResultBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.SearchResultContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SearchResultModel extends BaseModel implements SearchResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first and then drops both injected references, so this model must not
     * be used after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Gets the Api service from the repository manager on every call and returns its Observable
     * unchanged. Subscribing, threading and error handling are left to the caller.
     */
    @Override
    public Observable<BaseResponse<SearchResultBean>> getTagList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getListByTAG(body);
    }
}

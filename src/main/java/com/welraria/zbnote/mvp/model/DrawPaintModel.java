/*
 * Fragment-scoped model exposing two Api requests: downLoad for a PageRecordBean and getPageButton
 * for a PageButtonsBean. Each obtains the Retrofit service from the repository manager and returns
 * its Observable as is, and destroy clears the injected Gson and Application.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.PageButtonsBean;
import com.welraria.zbnote.bean.PageRecordBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.DrawPaintContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class DrawPaintModel extends BaseModel implements DrawPaintContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DrawPaintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PageRecordBean>> downLoad(RequestBody body) {
        // The request body is passed through untouched; the result arrives wrapped in
        // BaseResponse, so callers must take the PageRecordBean out themselves.
        return mRepositoryManager.obtainRetrofitService(Api.class).downLoad(body);
    }

    @Override
    public Observable<BaseResponse<PageButtonsBean>> getPageButton(RequestBody body) {
        // Like downLoad, this fetches the service again on each call instead of keeping a
        // reference in the model.
        return mRepositoryManager.obtainRetrofitService(Api.class).getPageButton(body);
    }
}

/*
 * Activity-scoped model for BookMessageContract that exposes one lookup. getDetail passes
 * userbookid straight to the Api service and returns its Observable of a BaseResponse holding one
 * PageCoverBean.RecordsBean.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.BookMessageContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BookMessageModel extends BaseModel implements BookMessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BookMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PageCoverBean.RecordsBean>> getDetail(String userbookid) {
        // The id is forwarded as given, with no check for null or empty. The service is looked up
        // from the repository manager on every call.
        return mRepositoryManager.obtainRetrofitService(Api.class).getDetail(userbookid);
    }

}

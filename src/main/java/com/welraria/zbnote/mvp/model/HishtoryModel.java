/*
 * Fragment-scoped model for HishtoryContract. Its getList fetches the Retrofit Api service from
 * the repository manager and returns that service's Observable for the paged record request. Gson
 * and Application are injected and set to null in onDestroy after the base cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.HishtoryBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.HishtoryContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class HishtoryModel extends BaseModel implements HishtoryContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HishtoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<HishtoryBean>> getList(RequestBody body) {
        // getList maps to Api.pageRecordPage, a differently named method, and forwards the body
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(Api.class).pageRecordPage(body);
    }
}

/*
 * Activity-scoped model with two network calls. Each call forwards a prepared RequestBody to the
 * Retrofit Api service obtained from the repository manager and returns its Observable unchanged;
 * Gson and Application are injected and nulled on destroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.DateListBean;
import com.welraria.zbnote.bean.DatePointBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.CurriculumContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CurriculumModel extends BaseModel implements CurriculumContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CurriculumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<DateListBean>>> getList(RequestBody body) {
        // Asks the repository manager for the Api service on every call; the body goes through
        // unchanged, so the caller must build it.
        return mRepositoryManager.obtainRetrofitService(Api.class).getList(body);
    }

    @Override
    public Observable<BaseResponse<List<DatePointBean>>> getMonth(RequestBody body) {
        // Maps getMonth to the Api's getMontList, returning a list of DatePointBean.
        return mRepositoryManager.obtainRetrofitService(Api.class).getMontList(body);
    }
}

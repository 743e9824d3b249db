/*
 * Model layer for filing records. It lists a user's records and sends filing, delete and rename
 * requests. Every method gets the Retrofit Api service from the repository manager and returns
 * that service's Observable directly, with no mapping or caching in between. Gson and Application
 * are injected as fields after construction and set to null again in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.FillingRecordBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.InterfileContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class InterfileModel extends BaseModel implements InterfileContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InterfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Cleanup in the base class happens before the injected fields are nulled. After this
        // point the model must not rely on mGson or mApplication.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<FillingRecordBean>>> getFillingList(String UserId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getFillingList(UserId);
    }

    @Override
    public Observable<BaseResponse> filling(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).cancelFiling(body);
    }

    @Override
    public Observable<BaseResponse> delete(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).delete(body);
    }

    @Override
    public Observable<BaseResponse> reName(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).reFillngName(body);
    }
}

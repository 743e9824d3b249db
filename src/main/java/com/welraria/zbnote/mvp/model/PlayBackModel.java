/*
 * Supplies the playback screen's single network call: getRecordList hands the request body to the
 * Api Retrofit service obtained from the repository manager and returns its Observable of a
 * wrapped record list. Gson and Application arrive by field injection and are cleared when the
 * model is destroyed.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.PlayBackContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PlayBackModel extends BaseModel implements PlayBackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PlayBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After the base teardown both injected fields are null, so nothing may read them once this
     * has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RecordListBean>> getRecordList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getRecordList(body);
    }
}

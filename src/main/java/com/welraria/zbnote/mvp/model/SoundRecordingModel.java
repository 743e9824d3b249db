/*
 * Supplies audio-record data by forwarding three kinds of request to the Api service: listing
 * records, deleting audio and renaming audio. Each method fetches the service from the repository
 * manager and returns the service's Observable untouched. Gson and Application are injected after
 * construction and cleared in onDestroy.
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
import com.welraria.zbnote.mvp.contract.SoundRecordingContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SoundRecordingModel extends BaseModel implements SoundRecordingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SoundRecordingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup and then nulls both injected fields, so the model must not be used
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Passes the request body straight to getRecordList. Subscribing, threading and error handling
     * are up to the caller.
     */
    @Override
    public Observable<BaseResponse<RecordListBean>> getRecordList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getRecordList(body);
    }

    /**
     * Returns an untyped BaseResponse stream, so the caller gets no typed payload, only the
     * response wrapper.
     */
    @Override
    public Observable<BaseResponse> deleteAudio(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteAudio(body);
    }

    /**
     * Passes name and rename to the service in that order, so swapping the arguments would swap
     * their meaning in the request.
     */
    @Override
    public Observable<BaseResponse> reNameAudio(String name, String rename) {
        return mRepositoryManager.obtainRetrofitService(Api.class).reNameAudio(name, rename);
    }
}

/*
 * Model for audio shares: lists them, cancels a share and deletes one, each by passing the
 * caller's RequestBody to the Api Retrofit service and returning the Observable as is.
 * Construction takes the repository manager, and injection then fills Gson and Application.
 * onDestroy clears those two references after the base class has done its own cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.AudioShareResult;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.MyNewAudioShareContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Fragment scope: one instance per component that carries this scope.
 */
@FragmentScope
public class MyNewAudioShareModel extends BaseModel implements MyNewAudioShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyNewAudioShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, mGson and mApplication read as null; the request methods rely only on
        // mRepositoryManager.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AudioShareResult>> getShareList(RequestBody requestBody) {
        // The names differ across layers: this getShareList calls the audio-specific
        // getAudioShareList, and the two methods below map to the audio variants in the same way.
        return mRepositoryManager.obtainRetrofitService(Api.class).getAudioShareList(requestBody);
    }

    @Override
    public Observable<BaseResponse> cancleShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).cancleAudioShare(requestBody);
    }

    @Override
    public Observable<BaseResponse> deleteShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteAudioShare(requestBody);
    }
}

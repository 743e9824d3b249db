/*
 * Model for recorded audio. Each method obtains the Retrofit Api service from the repository
 * manager and forwards its arguments unchanged, to list recordings, delete them, or rename a file
 * from fileName to newFileName. No result is transformed or cached here. Gson and Application are
 * field-injected after construction and nulled in onDestroy.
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
import com.welraria.zbnote.mvp.contract.AudioListContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AudioListModel extends BaseModel implements AudioListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AudioListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RecordListBean>> getRecordList(RequestBody param) {
        // Returns the Retrofit Observable directly; the request is sent only once something
        // subscribes.
        return  mRepositoryManager.obtainRetrofitService(Api.class).getRecordList(param);
    }

    @Override
    public Observable<BaseResponse> deleteAudio(RequestBody param) {
        return  mRepositoryManager.obtainRetrofitService(Api.class).deleteAudio(param);
    }

    @Override
    public Observable<BaseResponse> reNameAudio(String fileName, String newFileName) {
        // The names go to the Api as two plain strings, not as a request body like the other two
        // calls.
        return  mRepositoryManager.obtainRetrofitService(Api.class).reNameAudio(fileName,newFileName);
    }
}

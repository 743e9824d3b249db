/*
 * Activity-scoped model for video playback that forwards list and share requests to the Api
 * Retrofit service. It fetches the service from the repository manager on each call. Each
 * Observable is returned unchanged, so the request starts only when the caller subscribes.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.VideoShareBean;
import com.welraria.zbnote.db.VideoInfom;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.VideoPlayContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class VideoPlayModel extends BaseModel implements VideoPlayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both injected fields are cleared after the base teardown, so a destroyed model keeps no
     * reference to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The string is passed straight through as the single argument of Api.getButtonList.
     */
    @Override
    public Observable<BaseResponse<List<VideoInfom>>> getButtonList(String str) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getButtonList(str);
    }
    @Override
    public Observable<BaseResponse<VideoShareBean>> VideoShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getVideoShare(requestBody);
    }

    /**
     * Takes the same body type and returns the same result type as VideoShare, but calls the
     * separate Api.getVideoShare1 method.
     */
    @Override
    public Observable<BaseResponse<VideoShareBean>> VideoShare1(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getVideoShare1(requestBody);
    }
}

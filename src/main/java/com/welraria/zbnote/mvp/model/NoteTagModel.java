/*
 * Activity-scoped model that gets Gson and Application by field injection and offers one request,
 * addTag. addTag fetches the Retrofit Api service through the repository manager and forwards the
 * caller's RequestBody to it.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.NoteTagContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class NoteTagModel extends BaseModel implements NoteTagContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NoteTagModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Both references are nulled after the base cleanup, so a later call to addTag still works
        // through mRepositoryManager, but the injected fields do not.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse> addTag(RequestBody requestBody) {
        // The service is looked up on every call rather than stored in a field, and the untyped
        // BaseResponse carries no parsed payload.
        return mRepositoryManager.obtainRetrofitService(Api.class).addTag(requestBody);
    }
}

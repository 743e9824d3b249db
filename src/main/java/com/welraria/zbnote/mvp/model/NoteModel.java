/*
 * Fragment-scoped model whose four request methods each look up the Retrofit Api service through
 * the repository manager, pass the caller's RequestBody to one Api call, and return that
 * Observable untouched. Gson and Application arrive by field injection and are dropped in
 * onDestroy. Building the request body and subscribing are left to the caller.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.NoteContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class NoteModel extends BaseModel implements NoteContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NoteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clearing the fields after super.onDestroy() means the model no longer holds the
        // Application once the fragment scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The method name does not match the Api method it calls (addFiling), so look for that name
     * when tracing this request.
     */
    @Override
    public Observable<BaseResponse> filling(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addFiling(requestBody);
    }

    @Override
    public Observable<BaseResponse> delete(RequestBody requestBody) {
        // The body is forwarded unchanged, so the caller decides which item it names.
        return mRepositoryManager.obtainRetrofitService(Api.class).delete(requestBody);
    }

    @Override
    public Observable<BaseResponse> reName(RequestBody requestBody) {
        // Goes to Api.reFillngName. The spelling differs from this method's name.
        return mRepositoryManager.obtainRetrofitService(Api.class).reFillngName(requestBody);
    }

    /**
     * This is the only method here whose response carries a typed payload, ShareResultBean. The
     * others return a raw BaseResponse.
     */
    @Override
    public Observable<BaseResponse<ShareResultBean>> addRecordShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addRecordShare(requestBody);
    }
}

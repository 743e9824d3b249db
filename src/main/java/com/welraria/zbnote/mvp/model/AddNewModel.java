/*
 * Model that submits a new entry. addBook forwards the request body to the addNote endpoint of the
 * Retrofit Api service, obtained from the repository manager, and returns its untyped BaseResponse
 * Observable. Gson and Application are field-injected after construction.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.AddNewContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddNewModel extends BaseModel implements AddNewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * super.onDestroy runs first; the injected fields are then nulled so the model holds no
     * Application reference after teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> addBook(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addNote(requestBody);
    }
}

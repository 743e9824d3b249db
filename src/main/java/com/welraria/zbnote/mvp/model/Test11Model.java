/*
 * Model for Test11Contract with a single data call that forwards a request body to the Api
 * service. Gson and Application are injected after construction and cleared in onDestroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.Book;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.Test11Contract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class Test11Model extends BaseModel implements Test11Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public Test11Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both fields after the base cleanup, so the model must not be used afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Fetches the Api service from the repository manager, passes the body to its getDetail
     * request and returns that Observable unchanged for the caller to subscribe to.
     */
    @Override
    public Observable<BaseResponse<List<Book>>> addBook(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getDetail(body);
    }
}

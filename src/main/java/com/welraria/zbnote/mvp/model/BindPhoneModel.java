/*
 * Activity-scoped model for BindPhoneContract with two calls. Each one fetches the Api service
 * from the repository manager, forwards the caller's RequestBody unchanged and returns the
 * service's Observable without subscribing to it.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.BindPhoneContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BindPhoneModel extends BaseModel implements BindPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the injected fields are cleared here; neither request method reads them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> sendCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(Api.class).sendCode(requestBody);
    }

    @Override
    public Observable<LoginBean> BindPhone(RequestBody requestBody) {
        // Declared to yield a LoginBean directly rather than a BaseResponse wrapper, unlike
        // sendCode.
        return mRepositoryManager.obtainRetrofitService(Api.class).BindPhone(requestBody);
    }
}

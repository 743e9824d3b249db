/*
 * Fragment-scoped model for FirstContract that answers each request with an Observable from the
 * Retrofit Api service. Every request method fetches the service from the repository manager and
 * forwards its argument untouched. The injected Gson and Application are released in onDestroy
 * after the base cleanup.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.FirstContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class FirstModel extends BaseModel implements FirstContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FirstModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<List<PageCoverBean.RecordsBean>>> getCoverList(RequestBody body) {
        // The service is obtained on every call rather than stored, and the RequestBody goes to
        // Api.getCoverList as given.
        return mRepositoryManager.obtainRetrofitService(Api.class).getCoverList(body);
    }

    /**
     * 获取用户信息
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String body) {
        // Takes a String rather than a RequestBody and passes it straight to Api.getUserInfo.
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserInfo(body);
    }
}

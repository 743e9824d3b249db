/*
 * Gives the web screen one request, sharing a recording: the Retrofit Api comes from the
 * repository manager that Dagger injects, and the reply's data is the share result.
 */
package com.welraria.zbnote.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.WebContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scoped. The request Observable is cold, so nothing is sent until it is subscribed.
 */
@ActivityScope
public class WebModel extends BaseModel implements WebContract.Model {

    @Inject
    public WebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ShareResultBean>> addAudioShare(RequestBody param) {
        // The body must be {"sfid"} of the recording; the Api service is asked of the manager on
        // every call.
        return mRepositoryManager.obtainRetrofitService(Api.class).addAudioShare(param);
    }
}

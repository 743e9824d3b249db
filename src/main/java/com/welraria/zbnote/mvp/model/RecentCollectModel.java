/*
 * Supplies the recent-collection list's network calls, each forwarding its request body to the Api
 * Retrofit service from the repository manager and returning that Observable: adding a record
 * share, querying the list and cancelling favourited pages. It carries the fragment scope
 * annotation rather than the activity scope the other models use. Injected Gson and Application
 * are released on destroy.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.RecentCollectContract;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class RecentCollectModel extends BaseModel implements RecentCollectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RecentCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<ShareResultBean>> addRecordShare(RequestBody body) {


        return mRepositoryManager.obtainRetrofitService(Api.class).addRecordShare(body);
    }

    @Override
    public Observable<BaseResponse<RencentCollectBean>> queryList(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(Api.class).queryList(body);
    }

    /**
     * The contract method is named cancle and maps to the service's cancelFavPages call, so a
     * search for the contract name will not find the Api side.
     */
    @Override
    public Observable<BaseResponse> cancle(RequestBody body) {


        return mRepositoryManager.obtainRetrofitService(Api.class).cancelFavPages(body);
    }

}

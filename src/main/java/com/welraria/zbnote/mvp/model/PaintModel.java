/*
 * Activity-scoped model for the favourite and collection requests. Each method fetches the
 * Retrofit Api service from the repository manager, forwards the caller's argument to one Api
 * call, and returns the Observable as is. Gson and Application come in by field injection and are
 * cleared in onDestroy. Several method names differ from the Api methods they reach, so trace by
 * the Api name.
 */
package com.welraria.zbnote.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welraria.zbnote.bean.FavListBean;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.Api;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.PaintContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PaintModel extends BaseModel implements PaintContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PaintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. After that, the injected fields are null, but the request
        // methods, which only use mRepositoryManager, do not read them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This is the only method here that takes a String instead of a RequestBody. It reaches
     * Api.queryFavPages and yields a list of FavListBean.
     */
    @Override
    public Observable<BaseResponse<List<FavListBean>>> queryFavList(String body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryFavPages(body);
    }

    @Override
    public Observable<BaseResponse> addFavourite(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addFavourite(body);
    }

    /**
     * Maps to Api.cancelFavPages, which is spelled differently from this method.
     */
    @Override
    public Observable<BaseResponse> cancleFav(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).cancelFavPages(body);
    }

    /**
     * Same Api call and ShareResultBean payload as NoteModel.addRecordShare.
     */
    @Override
    public Observable<BaseResponse<ShareResultBean>> addRecordShare(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addRecordShare(body);
    }

    /**
     * Reaches Api.queryFavs and returns a list of MyCollectBean, whereas addFav below returns a
     * single MyCollectBean.
     */
    @Override
    public Observable<BaseResponse<List<MyCollectBean>>> queryList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryFavs(body);
    }

    @Override
    public Observable<BaseResponse<MyCollectBean>> addFav(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addFav(body);
    }
}

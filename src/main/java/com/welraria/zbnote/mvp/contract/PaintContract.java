/*
 * Declares the view callbacks and model calls for a screen that lists collected items and
 * favourite lists, adds or removes favourites and records shares. Each Model method builds its
 * request from an OkHttp RequestBody or a user id and returns an RxJava Observable of a
 * BaseResponse wrapper. The View methods take the unwrapped beans or, for the untyped calls, a
 * message and a code string.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.FavListBean;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface PaintContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void queryListSuccess(List<MyCollectBean> content);
        void queryFavListSuccess(List<FavListBean> content);
        void addFavSuccess(MyCollectBean result);
        void addFavourite(String message,String code);
        void cancleFav(String message,String code);
        void addRecordShareSuccess(ShareResultBean result);

    }

    interface Model extends IModel {
        Observable<BaseResponse<List<MyCollectBean>>> queryList(RequestBody param);
        Observable<BaseResponse<List<FavListBean>>> queryFavList(String userId);
        Observable<BaseResponse<MyCollectBean>> addFav(RequestBody param);
        /**
         * The response type is untyped, so no payload class is declared and callers get only the
         * wrapper's own fields.
         */
        Observable<BaseResponse> addFavourite(RequestBody param);
        Observable<BaseResponse> cancleFav(RequestBody param);
        Observable<BaseResponse<ShareResultBean>> addRecordShare(RequestBody param);

    }
}

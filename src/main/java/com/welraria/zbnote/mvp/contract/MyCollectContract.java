/*
 * Manages MyCollectBean entries through four RequestBody requests. queryList returns a list,
 * addFav returns one MyCollectBean, and reName and deleteCollect return raw BaseResponse. Each
 * request has a View callback.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface MyCollectContract {
    interface View extends IView {

        void queryListSuccess(List<MyCollectBean> list);

        void addFavSuccess(MyCollectBean myCollectBean);

        void deleteCollect();

        /**
         * Gets the new name as a string, since reName returns no typed payload.
         */
        void reNametSuccess(String name);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<List<MyCollectBean>>> queryList(RequestBody body);

        Observable<BaseResponse<MyCollectBean>> addFav(RequestBody body);

        Observable<BaseResponse> reName(RequestBody body);

        Observable<BaseResponse> deleteCollect(RequestBody body);

    }
}

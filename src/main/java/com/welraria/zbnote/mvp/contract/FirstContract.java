/*
 * Loads a user profile by user id string and a cover list from a RequestBody. Both Model results
 * are wrapped in BaseResponse. The View gets the bare UserInfoBean or list of
 * PageCoverBean.RecordsBean, with onError as its failure callback.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface FirstContract {
    interface View extends IView {

        void getUserInfoSuccess(UserInfoBean userInfoBean);

        void getCoverListSuccess(List<PageCoverBean.RecordsBean> recordsBeans);

        /**
         * Takes the same list type as getCoverListSuccess, though the Model declares only one
         * getCoverList request.
         */
        void getCoverListSuccess2(List<PageCoverBean.RecordsBean> recordsBeans);

        void onError();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<UserInfoBean>> getUserInfo(String userId);

        Observable<BaseResponse<List<PageCoverBean.RecordsBean>>> getCoverList(RequestBody body);


    }
}

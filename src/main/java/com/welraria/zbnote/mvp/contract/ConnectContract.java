/*
 * Covers two pen requests, each taking a RequestBody. addPenRelation returns a MyPenInfoBean for
 * addPenRelationSuccess, and queryPenInfo returns a list of QueryPenInfo for getPenInfoSuccess.
 * Results stay wrapped in BaseResponse on the Model side, and the View gets them bare.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.MyPenInfoBean;
import com.welraria.zbnote.bean.QueryPenInfo;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ConnectContract {
    interface View extends IView {

        void addPenRelationSuccess(MyPenInfoBean myPenInfoBean);

        void getPenInfoSuccess(List<QueryPenInfo> penInfoList);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {
        Observable<BaseResponse<MyPenInfoBean>> addPenRelation(RequestBody body);

        Observable<BaseResponse<List<QueryPenInfo>>> queryPenInfo(RequestBody body);

    }
}

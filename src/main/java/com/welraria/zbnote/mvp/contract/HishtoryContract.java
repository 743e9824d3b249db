/*
 * Fetches a HishtoryBean from a RequestBody query. The View's getList gets it unwrapped from
 * BaseResponse, and error() is the failure callback.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.HishtoryBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface HishtoryContract {
    interface View extends IView {

        void getList(HishtoryBean hishtoryBean);

        void error();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<HishtoryBean>> getList(RequestBody body);
    }
}

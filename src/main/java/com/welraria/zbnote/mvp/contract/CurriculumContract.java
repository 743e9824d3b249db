/*
 * Loads two lists from RequestBody queries. getList yields DateListBean entries for
 * getListSuccess, and getMonth yields DatePointBean entries for getMonthList. The View receives
 * the bare lists, while the Model's results stay wrapped in BaseResponse.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.DateListBean;
import com.welraria.zbnote.bean.DatePointBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CurriculumContract {
    interface View extends IView {

        void getListSuccess(List<DateListBean> list);

        void getMonthList(List<DatePointBean> pointBeans);


    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<List<DateListBean>>> getList(RequestBody body);

        Observable<BaseResponse<List<DatePointBean>>> getMonth(RequestBody body);
    }
}

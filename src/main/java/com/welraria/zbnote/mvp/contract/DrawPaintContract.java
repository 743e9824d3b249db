/*
 * Loads page data from two RequestBody queries. downLoad returns a PageRecordBean for
 * downLoadSuccess, and getPageButton returns a PageButtonsBean for getButtonList. onError is the
 * only failure callback declared.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.PageButtonsBean;
import com.welraria.zbnote.bean.PageRecordBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DrawPaintContract {
    interface View extends IView {

        void downLoadSuccess(PageRecordBean pageRecordBean);
        void getButtonList(PageButtonsBean pageButtonsBean);
        void onError();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {


        Observable<BaseResponse<PageRecordBean>> downLoad(RequestBody body);

        Observable<BaseResponse<PageButtonsBean>> getPageButton(RequestBody body);
    }
}

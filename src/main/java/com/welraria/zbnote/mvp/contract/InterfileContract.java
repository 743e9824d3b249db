/*
 * Manages FillingRecordBean entries. getFillingList fetches the list by user id string, while
 * delete, reName and filling take a RequestBody and return raw BaseResponse. The View gets the
 * list or one success call per action.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.FillingRecordBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface InterfileContract {
    interface View extends IView {

        void getFillingSuccess(List<FillingRecordBean> recordBeans);

        void deleteSuccess();

        /**
         * Takes the id and new name as strings, since reName's raw BaseResponse has no typed
         * payload holding them.
         */
        void reNameSuccess(String id,String name);

        void fillSuccess();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<List<FillingRecordBean>>> getFillingList(String userId);

        Observable<BaseResponse> delete(RequestBody data);

        Observable<BaseResponse> reName(RequestBody data);

        Observable<BaseResponse> filling(RequestBody body);



    }
}

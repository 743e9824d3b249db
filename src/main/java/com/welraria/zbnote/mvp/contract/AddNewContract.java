/*
 * Sends addBook with a RequestBody and gets back a raw BaseResponse with no typed payload.
 * addBookSuccess takes no arguments, so the View only learns that the call succeeded.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AddNewContract {
    interface View extends IView {

        void addBookSuccess();
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse> addBook(RequestBody body);
    }
}

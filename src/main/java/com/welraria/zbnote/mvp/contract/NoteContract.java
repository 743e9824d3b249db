/*
 * Declares four RequestBody requests. reName, delete and filling return raw BaseResponse, and
 * addRecordShare returns a ShareResultBean. The View gets the new title in reNameSuccess, the
 * share result, or an argument-free success call.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface NoteContract {
    interface View extends IView {

        /**
         * Receives the title as a string, since reName yields no typed payload.
         */
        void reNameSuccess(String title);

        void deleteSuccess();

        void fillSuccess();

        void addRecordShareSuccess(ShareResultBean bean);
    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse> reName(RequestBody body);

        Observable<BaseResponse> delete(RequestBody body);

        Observable<BaseResponse> filling(RequestBody body);

        Observable<BaseResponse<ShareResultBean>> addRecordShare(RequestBody body);

    }
}

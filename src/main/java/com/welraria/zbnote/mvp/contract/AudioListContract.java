/*
 * Drives a list of recorded audio: getRecordList yields a RecordListBean, while deleteAudio and
 * reNameAudio return raw BaseResponse. The View has one callback per result plus onError.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AudioListContract {
    interface View extends IView {

        void getList(RecordListBean recordListBean);

        void deleteSuccess();

        void reNameAudio();

        void onError();


    }

    //Model层定义接口，外部只需关心model返回的数据，无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<RecordListBean>> getRecordList(RequestBody body);
        Observable<BaseResponse> deleteAudio(RequestBody body);
        /**
         * Unlike the other two requests, takes the audio id and new title as plain strings rather
         * than a RequestBody.
         */
        Observable<BaseResponse> reNameAudio(String audioId,String title);
    }
}

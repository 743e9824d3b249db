/*
 * Declares calls to list recordings from a request body, to rename a file from an old name to a
 * new one, and to delete recordings from a request body. Only the list call carries a payload.
 * Rename and delete return an untyped BaseResponse, and their view callbacks take no arguments.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SoundRecordingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getList(RecordListBean data);
        void reNameAudio();
        void deleteSuccess();
        void onError();
    }

    interface Model extends IModel {
        Observable<BaseResponse<RecordListBean>> getRecordList(RequestBody param);
        Observable<BaseResponse> reNameAudio(String fileName,String newFileName);
        Observable<BaseResponse> deleteAudio(RequestBody param);
    }
}

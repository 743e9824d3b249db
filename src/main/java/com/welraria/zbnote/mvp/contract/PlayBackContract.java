/*
 * Declares one model call that turns a request body into a RecordListBean. It pairs with two view
 * callbacks: getList, which receives that bean, and onError, which takes no arguments.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PlayBackContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getList(RecordListBean data);
        void onError();
    }

    interface Model extends IModel {
        Observable<BaseResponse<RecordListBean>> getRecordList(RequestBody param);
    }
}

/*
 * Declares the view callbacks and model calls for recent collections: querying a
 * RencentCollectBean, cancelling an entry and recording a share. cancle returns an untyped
 * BaseResponse, which matches the argument-free cancleSuccess callback. The error callback also
 * takes no arguments.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface RecentCollectContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void queryList(RencentCollectBean data);
        void error();
        void cancleSuccess();
        void addRecordShareSuccess(ShareResultBean result);
    }

    interface Model extends IModel {
        Observable<BaseResponse<RencentCollectBean>> queryList(RequestBody requestBody);
        Observable<BaseResponse> cancle(RequestBody requestBody);
        Observable<BaseResponse<ShareResultBean>> addRecordShare(RequestBody requestBody);
    }
}

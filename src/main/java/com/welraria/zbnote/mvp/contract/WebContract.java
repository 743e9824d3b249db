/*
 * Declares one model call, addAudioShare, that posts a request body and yields a ShareResultBean.
 * The view callback getShareResult receives that bean.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface WebContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getShareResult(ShareResultBean data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<ShareResultBean>> addAudioShare(RequestBody param);
    }
}

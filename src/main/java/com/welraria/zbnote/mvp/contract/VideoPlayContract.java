/*
 * Declares two share calls, VideoShare and VideoShare1, that each post a request body and yield a
 * VideoShareBean, plus getButtonList, which yields a list of VideoInfom for a device number. On
 * the view side, getShareContent takes the share bean, getButtonListSuccess takes the list, and
 * onError takes no arguments.
 */
package com.welraria.zbnote.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welraria.zbnote.bean.VideoShareBean;
import com.welraria.zbnote.db.VideoInfom;
import com.welraria.zbnote.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface VideoPlayContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getShareContent(VideoShareBean data);
        void getButtonListSuccess(List<VideoInfom> videoList);
        void onError();
    }

    interface Model extends IModel {
        Observable<BaseResponse<VideoShareBean>> VideoShare(RequestBody param);
        Observable<BaseResponse<VideoShareBean>> VideoShare1(RequestBody param);
        Observable<BaseResponse<List<VideoInfom>>> getButtonList(String deviceNo);
    }
}

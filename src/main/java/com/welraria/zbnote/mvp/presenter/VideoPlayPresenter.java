/*
 * Both public methods build the same {commondName, commondParams} body and differ only in which
 * model call they make. Both go through share, so success and failure handling live in one place.
 * A failure toasts the message, then calls the view's onError if the view is still attached.
 */
package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.bean.VideoShareBean;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.VideoPlayContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Fetches the share link of a video button, for a WeChat session (getShareContent) or for WeChat
 * moments (getShareContent1). Both answer through the view's getShareContent.
 */
@ActivityScope
public class VideoPlayPresenter extends AppPresenter<VideoPlayContract.Model, VideoPlayContract.View> {

    @Inject
    public VideoPlayPresenter(VideoPlayContract.Model model, VideoPlayContract.View rootView) {
        super(model, rootView);
    }

    public void getShareContent(String commondName, String commondParams) {
        // This goes through VideoShare, the session variant.
        share(mModel.VideoShare(toBody(commondName, commondParams)));
    }

    public void getShareContent1(String commondName, String commondParams) {
        // This goes through VideoShare1, the moments variant, with the same body.
        share(mModel.VideoShare1(toBody(commondName, commondParams)));
    }

    /**
     * Both endpoints must return BaseResponse<VideoShareBean>, because one success callback serves
     * both.
     */
    private void share(Observable<BaseResponse<VideoShareBean>> request) {
        send(request, r -> mRootView.getShareContent(r.getData()), this::fail);
    }

    private void fail(String msg) {
        ToastUtils.showShort(msg);
        if (mRootView != null) {
            mRootView.onError();
        }
    }

    /**
     * Only builds the body; no request is made here.
     */
    private static RequestBody toBody(String commondName, String commondParams) {
        Map<String, Object> map = new HashMap<>();
        map.put("commondName", commondName);
        map.put("commondParams", commondParams);
        return JsonBody.of(map);
    }
}

package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.UserMessageContract;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The profile screen's requests: the user, saving the avatar, uploading the avatar image and
 * binding or unbinding WeChat. A failure only shows the message.
 */
@ActivityScope
public class UserMessagePresenter extends BasePresenter<UserMessageContract.Model, UserMessageContract.View> {

    @Inject
    public UserMessagePresenter(UserMessageContract.Model model, UserMessageContract.View rootView) {
        super(model, rootView);
    }

    public void getUserInfo() {
        mModel.getUserInfo("Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.getUserInfoSuccess(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * Sends the image file as the multipart part "file".
     */
    public void upLoadImage(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        mModel.upLoadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        mRootView.uploadImageSuccess(r.getData());
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * Saves the url that upLoadImage returned as the user's avatar.
     */
    public void updateAvatar(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", url);
        send(mModel.update(JsonBody.of(map)), r -> mRootView.updateSuccess());
    }

    /**
     * @param wxcode the code of the WeChat authorization the user just gave
     */
    public void bing(String wxcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("wxcode", wxcode);
        send(mModel.bing(JsonBody.of(map)), r -> mRootView.bingSuccess());
    }

    public void unbing() {
        send(mModel.unbing(JsonBody.of(new HashMap<>())), r -> mRootView.unbingSuccess());
    }

    /**
     * Runs a request whose reply carries no data; success is passed on only while the view is
     * alive.
     */
    private void send(Observable<BaseResponse> request, Consumer<BaseResponse> success) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mRootView == null) return;
                    if ("0".equals(r.getCode())) {
                        success.accept(r);
                    } else {
                        ToastUtils.showShort(r.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}

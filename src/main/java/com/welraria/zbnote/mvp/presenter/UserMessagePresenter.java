package com.welraria.zbnote.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.contract.UserMessageContract;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The profile screen's requests: the user, saving the avatar, uploading the avatar image and
 * binding or unbinding WeChat. A failure only shows the message.
 */
@ActivityScope
public class UserMessagePresenter extends AppPresenter<UserMessageContract.Model, UserMessageContract.View> {

    @Inject
    public UserMessagePresenter(UserMessageContract.Model model, UserMessageContract.View rootView) {
        super(model, rootView);
    }

    public void getUserInfo() {
        send(mModel.getUserInfo("Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", "")),
                r -> mRootView.getUserInfoSuccess(r.getData()), ToastUtils::showShort);
    }

    /**
     * Sends the image file as the multipart part "file".
     */
    public void upLoadImage(File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        send(mModel.upLoadImage(part), r -> mRootView.uploadImageSuccess(r.getData()), ToastUtils::showShort);
    }

    /**
     * Saves the url that upLoadImage returned as the user's avatar.
     */
    public void updateAvatar(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", url);
        send(mModel.update(JsonBody.of(map)), r -> mRootView.updateSuccess(), ToastUtils::showShort);
    }

    /**
     * @param wxcode the code of the WeChat authorization the user just gave
     */
    public void bing(String wxcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("wxcode", wxcode);
        send(mModel.bing(JsonBody.of(map)), r -> mRootView.bingSuccess(), ToastUtils::showShort);
    }

    public void unbing() {
        send(mModel.unbing(JsonBody.of(new HashMap<>())), r -> mRootView.unbingSuccess(), ToastUtils::showShort);
    }
}

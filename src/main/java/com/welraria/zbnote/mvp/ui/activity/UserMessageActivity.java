/*
 * The user's profile, started from the header of the mine tab: avatar, nickname, signature and
 * the WeChat binding, loaded through Api.getUserInfo. The nickname and the signature are edited
 * in ChangeUserActivity (extras "type": 0 nickname, 1 signature, and "content": the current
 * text). The avatar is picked from the gallery, uploaded, then saved as the user's avatar.
 * WeChat is bound with a code from WXManager, which comes back as a WXLoginEvent with m == 2
 * (LoginActivity takes 0, LoginOneActivity 1), and unbound after a confirmation. Every change
 * posts UPDATE_USER, which reloads this screen and the mine tab.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.UploadImageBean;
import com.welraria.zbnote.bean.UserInfoBean;
import com.welraria.zbnote.di.component.DaggerUserMessageComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.event.WXLoginEvent;
import com.welraria.zbnote.mvp.contract.UserMessageContract;
import com.welraria.zbnote.mvp.presenter.UserMessagePresenter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.File;

/**
 * The presenter runs each request, and the view methods below take the replies; every successful
 * change posts UPDATE_USER, which this screen also receives, so the displayed data is reloaded
 * rather than edited locally.
 */
public class UserMessageActivity extends BaseActivity<UserMessagePresenter> implements UserMessageContract.View {

    /**
     * The WXLoginEvent value of a code this screen asked for.
     */
    public static final int WX_BIND = 2;
    /**
     * onActivityResult ignores results for any other request code.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_wx)
    TextView tvWx;

    /**
     * Taken from the app component before injection; getUserInfoSuccess uses it to draw the
     * avatar.
     */
    ImageLoader imageLoader;
    /**
     * The last loaded user; null until the first reply.
     */
    UserInfoBean userInfoBean;
    /**
     * Created on the first unbind tap and reused afterwards; its listener is set again on each
     * show.
     */
    DeleteCollectTipDialog unbindDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The loader is read before inject, and inject supplies mPresenter, which initData needs.
        imageLoader = appComponent.imageLoader();
        DaggerUserMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText("个人信息");
        // Until this reply arrives, userInfoBean stays null and every row except back ignores
        // taps.
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.rl_back, R.id.rl_head, R.id.rl_name, R.id.rl_sign, R.id.rl_wx})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
            return;
        }
        // The other rows need the loaded user.
        if (userInfoBean == null || !ActivityUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_head:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // The chosen image comes back in onActivityResult under REQUEST_IMAGE.
                startActivityForResult(pick, REQUEST_IMAGE);
                break;
            case R.id.rl_name:
                Intent name = new Intent(this, ChangeUserActivity.class);
                name.putExtra("type", 0);
                name.putExtra("content", userInfoBean.getNickName());
                startActivity(name);
                break;
            case R.id.rl_sign:
                Intent sign = new Intent(this, ChangeUserActivity.class);
                sign.putExtra("type", 1);
                sign.putExtra("content", userInfoBean.getSign());
                startActivity(sign);
                break;
            case R.id.rl_wx:
                // Only the string "1" counts as bound; null or any other value starts a new
                // binding, and the constant-first equals avoids a null pointer.
                if ("1".equals(userInfoBean.getWxBind())) {
                    unbindWx();
                } else {
                    // Nothing returns here; the code arrives later through getAccessToken.
                    WXManager.getInstance(this).regToWx();
                }
                break;
        }
    }

    private void unbindWx() {
        if (unbindDialog == null) {
            unbindDialog = new DeleteCollectTipDialog(this, R.style.DialogStyle, "解除绑定后将无法使用微信登录，确定解除绑定？");
        }
        unbindDialog.show();
        // Each setClicklistener call replaces the previous listener, so repeated taps never queue
        // several unbinds.
        unbindDialog.setClicklistener(new DeleteCollectTipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Dismisses before calling unbing, so a slow reply does not leave the dialog open.
                unbindDialog.dismiss();
                mPresenter.unbing();
            }

            @Override
            public void doCancle() {
                unbindDialog.dismiss();
            }
        });
    }

    /**
     * The picked image is copied to a file (UriUtils) and uploaded; uploadImageSuccess saves it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or a null URI ends here without a message.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A null file means the content could not be read, so it is reported instead of uploaded.
        File file = UriUtils.uri2File(data.getData());
        if (file == null) {
            ToastUtils.showShort("图片读取失败");
            return;
        }
        mPresenter.upLoadImage(file);
    }

    /**
     * Only codes this screen asked for (m == WX_BIND) are bound here.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getAccessToken(WXLoginEvent event) {
        // Codes with m 0 or 1 belong to the login screens and are ignored here, as is a null
        // event.
        if (event == null || event.getM() != WX_BIND) {
            return;
        }
        mPresenter.bing(event.getCode());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateEvent event) {
        // Other tags are ignored; this catches the events this screen posts itself and those
        // posted from ChangeUserActivity.
        if (UpdateEvent.UPDATE_USER.equals(event.getTag())) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // A reply after the views are unbound, or without data, changes nothing.
        if (tvName == null || userInfoBean == null) {
            return;
        }
        this.userInfoBean = userInfoBean;
        tvName.setText(userInfoBean.getNickName());
        // The same default text as the mine tab.
        if (TextUtils.isEmpty(userInfoBean.getSign())) {
            tvSign.setText("书写美好生活");
        } else {
            tvSign.setText(userInfoBean.getSign());
        }
        // Uses the same "1" rule as the WeChat row, so the label always agrees with what a tap on
        // that row does.
        tvWx.setText("1".equals(userInfoBean.getWxBind()) ? "已绑定" : "未绑定");
        // An empty avatar leaves whatever image ivHead already shows.
        if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
            // The avatar value is read as a path joined to a fixed host prefix, and the image is
            // drawn centre-cropped and circular.
            imageLoader.loadImage(this, ImageConfigImpl.builder()
                    .placeholder(R.mipmap.ic_head)
                    .isCenterCrop(true)
                    .isCircle(true)
                    .url("https://www.pen-cloud.example" + userInfoBean.getAvatar())
                    .imageView(ivHead)
                    .build());
        }
    }

    @Override
    public void uploadImageSuccess(UploadImageBean uploadImageBean) {
        // A null upload reply stops the chain, so the avatar is not changed.
        if (uploadImageBean == null) {
            return;
        }
        // The uploaded URL becomes the avatar; updateSuccess then posts UPDATE_USER, and the
        // reload shows the new image.
        mPresenter.updateAvatar(uploadImageBean.getUrl());
    }

    @Override
    public void updateSuccess() {
        ToastUtils.showShort("修改成功");
        // Reaches updateUserInfo on this screen, which calls getUserInfo again.
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.UPDATE_USER));
    }

    @Override
    public void unbingSuccess() {
        ToastUtils.showShort("解绑成功");
        // The reload turns the label back to 未绑定 and makes the next tap bind again.
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.UPDATE_USER));
    }

    @Override
    public void bingSuccess() {
        ToastUtils.showShort("绑定成功");
        // The reload sets the label to 已绑定, so the next tap asks for unbinding.
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.UPDATE_USER));
    }

    /**
     * Requests show no progress indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen.
        finish();
    }
}

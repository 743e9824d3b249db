/*
 * Binds a phone number after a WeChat sign-in that the server knows no phone for (LoginActivity
 * and LoginOneActivity start it from bindPhone). The user asks for an SMS code (60 s countdown),
 * types it and binds; the presenter sends the saved "wxcode" along. Success signs in as the
 * login screens do: the token and user fields go to SharedPerferenceUtil, the login screens close
 * and HomeActivity opens.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.di.component.DaggerBindPhoneComponent;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.BindPhoneContract;
import com.welraria.zbnote.mvp.presenter.BindPhonePresenter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.AppUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

/**
 * The view side of the bind-phone screen. BindPhonePresenter calls back sendCode when the code
 * request succeeds, BindPhone when the bind succeeds, and error when a request fails. Whether the
 * code button can be tapped passes between onViewClicked, the timer and error.
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_bind)
    Button btnBind;

    /**
     * At most one countdown runs: sendCode cancels any earlier timer before starting a new one.
     * onDestroy cancels it as well.
     */
    CountDownTimer timer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract's view and injects
        // mPresenter, which the click handlers use.
        DaggerBindPhoneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText("绑定手机号");
    }

    @OnClick({R.id.rl_back, R.id.tv_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_code:
                // The number is checked before the button is disabled, so an invalid number leaves
                // the button tappable for another try.
                if (checkPhone()) {
                    // Stays unclickable until the countdown ends or the request fails.
                    tvCode.setClickable(false);
                    mPresenter.sendCode(etMobile.getText().toString().trim());
                }
                break;
            case R.id.btn_bind:
                // Binding goes ahead only if three checks pass in order:
                // ActivityUtils.isFastClick() must report true, the phone must pass checkPhone,
                // and the code must be non-empty. A failed phone or code check shows one toast; a
                // failed click guard returns silently.
                if (!ActivityUtils.isFastClick() || !checkPhone()) {
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // Both values are trimmed before sending, so a code typed as " 1234 " is sent as
                // "1234".
                mPresenter.bindPhone(etMobile.getText().toString().trim(), etCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Emptiness is tested before format, so blank input gets its own message. For example, "   "
     * trims to "" and stops at the first toast. Only a number that AppUtils.isPhoneNumber accepts
     * returns true.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return false;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * The response is not read; reaching this callback is what starts the countdown.
     */
    @Override
    public void sendCode(BaseResponse response) {
        if (timer != null) {
            timer.cancel();
        }
        // Runs 60000 ms with 1000 ms ticks. The label shows the whole seconds left by integer
        // division, so 42500 ms left shows "已发送(42)".
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The timer can tick after the bound views have been cleared; a null tvCode means
                // there is nothing to update.
                if (tvCode == null) {
                    return;
                }
                tvCode.setClickable(false);
                tvCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                if (tvCode == null) {
                    return;
                }
                // Apart from error, only the end of the countdown makes the code button tappable
                // again after a successful send.
                tvCode.setClickable(true);
                tvCode.setText("获取验证码");
            }
        }.start();
    }

    /**
     * Signs in like LoginActivity.Login: the token, nickname and phone are saved, the screens
     * down to and including LoginOneActivity are closed and HomeActivity opens.
     */
    @Override
    public void BindPhone(LoginBean loginBean) {
        // A successful bind must carry data with user_info, because both are dereferenced here.
        // The username is stored under "mobile".
        SharedPerferenceUtil.saveData(this, "token", loginBean.getData().getAccess_token());
        SharedPerferenceUtil.saveData(this, "nikeName", loginBean.getData().getUser_info().getNickName());
        SharedPerferenceUtil.saveData(this, "mobile", loginBean.getData().getUser_info().getUsername());
        com.blankj.utilcode.util.ActivityUtils.finishToActivity(LoginOneActivity.class, true);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void error() {
        // Lets a failed send be retried. If this runs while a countdown is going, the next tick
        // makes the button untappable again within about a second.
        if (tvCode != null) {
            tvCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick runs on a destroyed screen. Setting the
        // field to null also keeps sendCode's cancel check consistent.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

/*
 * Drives one screen that either registers a new account or resets a password, chosen by the "pwd"
 * intent extra read in initData. On submit the fields are checked in a fixed order, and the
 * trimmed phone, code and password go to the injected presenter. Results come back through the
 * contract callbacks sendCode(BaseResponse), registerSuccess and resetPwd. The pwd field is shared
 * state: it picks the button action and is sent with each code request. The timer locks the code
 * button for a minute after a send and is cancelled on destroy, while focus listeners use initLine
 * so only one underline is highlighted at a time.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.di.component.DaggerRegisterComponent;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.RegisterContract;
import com.welraria.zbnote.mvp.presenter.RegisterPresenter;
import com.welraria.zbnote.utls.AppUtils;
import com.welraria.zbnote.utls.BarHelper;
import com.welraria.zbnote.utls.KeyboardUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.LoginTipDialog;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_mobile)
    View viewMobile;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.view_pwd_one)
    View viewPwdOne;
    @BindView(R.id.view_pwd_two)
    View viewPwdTwo;
    @BindView(R.id.et_mobile)
    TextView etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd_two)
    EditText etPwdTwo;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_provicy)
    TextView tvProvicy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_pwdtwo)
    RelativeLayout rlPwdtwo;
    @BindView(R.id.iv_pwdtwo)
    ImageView ivPwdtwo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    //标识密码是否隐藏状态
    private boolean isHideFirst = true;
    /**
     * Same role as isHideFirst but for the confirm field; both start true to match the password
     * transformation applied to both fields in initData.
     */
    private boolean isHideTwo = true;
    /**
     * Mode flag taken from the intent: "1" means password reset, any other value means
     * registration; it is also passed with code requests and to RegisNextActivity.
     */
    String pwd;
    /**
     * Holds the running resend countdown so a new send or onDestroy can cancel it; null when none
     * has started or after destroy.
     */
    private CountDownTimer timer;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter, which every
        // submit and code request below calls.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    /**
     * Created on the first submit made with the agreement box unchecked and reused after that.
     */
    LoginTipDialog loginTipDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarHelper.setStatusBar(this, -1);
        title.setVisibility(View.GONE);
        // Prefills the last saved mobile; appending "" turns the stored object into a String, and
        // the "" default leaves the field empty when nothing was saved.
        String mobile = SharedPerferenceUtil.getData(this, "mobile", "") + "";
        etMobile.setText(mobile);
        pwd = getIntent().getStringExtra("pwd");
        // The launching intent must carry a "pwd" extra, since equals is called on it directly;
        // "1" switches the title, button text and bottom area to reset mode.
        if (pwd.equals("1")) {
            tvContent.setText("重置密码");
            llBottom.setVisibility(View.GONE);
            btnLogin.setText("重置");
        } else {
            tvContent.setText("注册");
            btnLogin.setText("注册");
        }
        // Each focus listener greys every underline first and then colours only its own, so
        // exactly one underline is highlighted after any focus change.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initLine();
                    viewCode.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                }
            }
        });

        // Both password fields start masked, in step with isHideFirst and isHideTwo being true.
        PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
        etPwd.setTransformationMethod(method);
        etPwdTwo.setTransformationMethod(method);
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initLine();
                    viewPwdOne.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                }
            }
        });
        etPwdTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    initLine();
                    viewPwdTwo.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                }
            }
        });
    }

    /**
     * Greys all four underlines; viewMobile is only ever set here, because etMobile has no focus
     * listener of its own.
     */
    public void initLine() {
        viewCode.setBackground(new ColorDrawable(getResources().getColor(R.color.line_gray)));
        viewMobile.setBackground(new ColorDrawable(getResources().getColor(R.color.line_gray)));
        viewPwdTwo.setBackground(new ColorDrawable(getResources().getColor(R.color.line_gray)));
        viewPwdOne.setBackground(new ColorDrawable(getResources().getColor(R.color.line_gray)));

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // superclass setup has run.
        ButterKnife.bind(this);
    }

    @OnClick({
            R.id.rl_back,
            R.id.tv_code,
            R.id.btn_login,
            R.id.tv_provicy,
            R.id.tv_service,
            R.id.rl_pwd,
            R.id.rl_pwdtwo,
            R.id.iv_pwd,
            R.id.iv_pwdtwo
    })
    public void onViewClicked(View view) {
        // Every handled click hides the keyboard first. The WebActivity intent is built up front
        // but is used only by the privacy and service cases.
        KeyboardUtils.hideKeyboard(btnLogin);
        Intent intent = new Intent(this, WebActivity.class);
        switch (view.getId()) {
            case R.id.iv_pwdtwo:
            case R.id.rl_pwdtwo:
                // Flips the confirm field between plain and masked text and swaps the eye icon;
                // the flag is updated last so the next click takes the other branch.
                if (isHideTwo) {
                    ivPwdtwo.setImageResource(R.mipmap.pwd_open);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    etPwdTwo.setTransformationMethod(method);
                    isHideTwo = false;
                } else {
                    ivPwdtwo.setImageResource(R.mipmap.pwd_close);
                    //隐藏密码
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPwdTwo.setTransformationMethod(method);
                    isHideTwo = true;
                }
                break;
            case R.id.rl_pwd:
            case R.id.iv_pwd:
                // Same toggle as above, applied to the first password field and isHideFirst.
                if (isHideFirst) {
                    ivPwd.setImageResource(R.mipmap.pwd_open);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                    isHideFirst = false;
                } else {
                    ivPwd.setImageResource(R.mipmap.pwd_close);
                    //隐藏密码
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                    isHideFirst = true;
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_provicy:
                //跳转隐私政策
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://www.notes-site.example/?page_id=748");
                startActivity(intent);
                break;
            case R.id.tv_service:
                //服务协议
                intent.putExtra("title", "软件许可及服务协议");
                intent.putExtra("url", "https://www.notes-site.example/?page_id=748");
                startActivity(intent);
                break;
            case R.id.tv_code://获取验证码
                sendCode();
                break;
            case R.id.btn_login:
                // The same button submits either flow, depending on the mode flag read in
                // initData.
                if (pwd.equals("1")) {
                    resetPwd1();
                } else {
                    register();
                }
                break;
        }
    }

    //重置密码--提交
    public void resetPwd1() {
        // Checks run in order and the first failure shows a toast and returns, so at most one
        // message appears per tap; all checks must pass before the presenter is called.
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils.showShort("请输入收到的手机验证码 ");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // Length is measured after trimming, so "  12345" counts as 5 and is rejected.
        if (etPwd.getText().toString().trim().length() < 6) {
            ToastUtils.showShort("密码长度不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(etPwdTwo.getText().toString().trim())) {
            ToastUtils.showShort("请输入确认密码");
            return;
        }

        // Equality is compared on the untrimmed text, so "abc123 " and "abc123" count as different
        // here, even though both would be sent trimmed.
        if (!etPwd.getText().toString().equals(etPwdTwo.getText().toString())) {
            ToastUtils.showShort("两次输入密码不一致");
            return;
        }
        // Sends the trimmed mobile, code and first password; the confirm field is used only for
        // the check above.
        mPresenter.resetPwd(etMobile.getText().toString().trim(), etCode.getText().toString().trim(),
                etPwd.getText().toString().trim());
    }

    //注册--提交
    public void register() {
        // Runs the same ordered checks as resetPwd1, then adds the agreement gate before
        // submitting.
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils.showShort("请输入收到的手机验证码 ");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (etPwd.getText().toString().trim().length() < 6) {
            ToastUtils.showShort("密码长度不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(etPwdTwo.getText().toString().trim())) {
            ToastUtils.showShort("请输入确认密码");
            return;
        }

        if (!etPwd.getText().toString().equals(etPwdTwo.getText().toString())) {
            ToastUtils.showShort("两次输入密码不一致");
            return;
        }
        // An unchecked agreement box routes the submit through the dialog instead of sending it at
        // once.
        if (!checkbox.isChecked()) {
            if (loginTipDialog == null) {
                loginTipDialog = new LoginTipDialog(this, R.style.DialogStyle);
            }
            loginTipDialog.show();
            // The listener is replaced on every submit, and doConfirm reads the fields when it is
            // pressed, so it sends whatever the fields hold at that moment.
            loginTipDialog.setClicklistener(new LoginTipDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    loginTipDialog.dismiss();
                    // Ticking the box on confirm means the next submit goes straight to the
                    // presenter without the dialog.
                    checkbox.setChecked(true);
                    mPresenter.register(etMobile.getText().toString().trim(), etCode.getText().toString().trim(),
                            etPwd.getText().toString().trim());
                }

                @Override
                public void doCancel() {
                    loginTipDialog.dismiss();
                }
            });
        } else {
            mPresenter.register(etMobile.getText().toString().trim(), etCode.getText().toString().trim(),
                    etPwd.getText().toString().trim());
        }
    }


    /**
     * Checks only the mobile and the code, then opens RegisNextActivity with the mode, code and
     * mobile as extras, behind the same agreement gate as register.
     */
    public void nextStep() {
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils.showShort("请输入收到的手机验证码 ");
            return;
        }
        if (!checkbox.isChecked()) {
            if (!checkbox.isChecked()) {
                if (loginTipDialog == null) {
                    loginTipDialog = new LoginTipDialog(this, R.style.DialogStyle);
                }
                loginTipDialog.show();
                loginTipDialog.setClicklistener(new LoginTipDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        loginTipDialog.dismiss();
                        checkbox.setChecked(true);
                        Intent intent = new Intent(RegisterActivity.this, RegisNextActivity.class);
                        intent.putExtra("pwd", pwd);
                        intent.putExtra("code", etCode.getText().toString().trim());
                        intent.putExtra("mobile", etMobile.getText().toString().trim());
                        startActivity(intent);
                    }

                    @Override
                    public void doCancel() {
                        loginTipDialog.dismiss();
                    }
                });
            }
        } else {
            Intent intent = new Intent(RegisterActivity.this, RegisNextActivity.class);
            intent.putExtra("pwd", pwd);
            intent.putExtra("code", etCode.getText().toString().trim());
            intent.putExtra("mobile", etMobile.getText().toString().trim());
            startActivity(intent);
        }

    }

    //获取验证码
    public void sendCode() {
        // Needs a non-empty, valid-looking mobile before asking the presenter to send a code; the
        // countdown starts only when the presenter reports back through sendCode(BaseResponse).
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // The trimmed mobile is sent along with the flow flag.
        mPresenter.sendCode(etMobile.getText().toString().trim(), pwd);

    }

    @Override
    public void sendCode(BaseResponse response) {
        // Cancelling any earlier countdown stops two timers from writing to the same label.
        if (timer != null) {
            timer.cancel();
        }
        // Counts down 60000 ms in 1000 ms steps and keeps the button unclickable until onFinish
        // restores it.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setClickable(false);
                // Integer division turns milliseconds into whole seconds, so 45300 ms remaining
                // shows as 45.
                tvCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvCode.setClickable(true);
                tvCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void registerSuccess(LoginBean bean) {
        // Saves the whole bean plus its token, nickname and username as the mobile; the saved
        // mobile is the value initData prefills next time.
        SharedPerferenceUtil.saveData(this, "loginBean", bean);
        SharedPerferenceUtil.saveData(this, "token", bean.getData().getAccess_token());
        SharedPerferenceUtil.saveData(this, "nikeName", bean.getData().getUser_info().getNickName());
        SharedPerferenceUtil.saveData(this, "mobile", bean.getData().getUser_info().getUsername());
        // The sign-in screens close, this one and LoginOneActivity under it, before HomeActivity
        // is started, so pressing back from home does not return to them.
        ActivityUtils.finishToActivity(LoginOneActivity.class, true);
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void resetPwd() {
        ToastUtils.showShort("重置密码成功");
        // Closes the screens above LoginActivity but keeps LoginActivity itself, so the user can
        // sign in with the new password.
        ActivityUtils.finishToActivity(LoginActivity.class, false);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches tvCode after the activity is gone, and nulls the
        // field so a later check sees no timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * 解决app调用系统字体影响的问题
     */
    @Override
    public Resources getResources() {
        // Replaces the configuration with defaults on every call, so values read through this
        // method, such as the colours in initLine, ignore a changed system font scale.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}

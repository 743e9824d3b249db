/*
 * Runs a phone-number login screen with two modes that share one input field, password and SMS
 * code, switched by the isCode flag, plus a WeChat route. Clicks arrive in onViewClicked, which
 * validates input in loginPwd, loginCode or sendCode and passes requests to the injected
 * presenter. The presenter answers through the LoginContract.View callbacks
 * sendCode(BaseResponse), Login, bindPhone and error. Every password or code login is gated by the
 * agreement checkbox: when it is unchecked, a LoginTipDialog asks for consent, and its confirm
 * ticks the box and resumes the same request. WeChat results come back later as a WXLoginEvent on
 * the event bus.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.di.component.DaggerLoginComponent;
import com.welraria.zbnote.event.WXLoginEvent;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.contract.LoginContract;
import com.welraria.zbnote.mvp.presenter.LoginPresenter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.AppUtils;
import com.welraria.zbnote.utls.BarHelper;
import com.welraria.zbnote.utls.KeyboardUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.widget.LoginTipDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.forgot_pwd)
    TextView forgotPwd;
    @BindView(R.id.login_wx)
    ImageView loginWx;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_pwd)
    LinearLayout rlPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_mobile)
    TextView etMobile;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.view_mobile)
    View viewMobile;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_provicy)
    TextView tvProvicy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;

    /**
     * False means etPwd holds a password and true means it holds an SMS code; the login button,
     * the forgot_pwd text and the eye icon all branch on it.
     */
    boolean isCode = false;
    String phone;
    private CountDownTimer timer;// 倒计时类
    /**
     * True while the password is masked; the eye icon flips it, and isOpen reapplies it when
     * leaving code mode, because code mode forces plain text.
     */
    private boolean isHideFirst = true;
    /**
     * Created on the first unchecked login attempt and reused after that; its listener is replaced
     * on every show so that confirm runs the request of the current mode.
     */
    LoginTipDialog loginTipDialog;
    /**
     * Created and registered with WX_APP_ID in initData; WX_APP_ID also forms part of the
     * credential string built in getAccessToken.
     */
    private IWXAPI api;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login; //这里必须要 return 一个 layout
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarHelper.setStatusBar(this,Color.WHITE);
        // Appending "" turns whatever getData returns into a String for setText.
        String mobile= SharedPerferenceUtil.getData(this,"mobile","")+"";
        etMobile.setText(mobile);
         api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        PasswordTransformationMethod method1= PasswordTransformationMethod.getInstance();
        etPwd.setTransformationMethod(method1);
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    viewCode.setBackground(new ColorDrawable(getResources().getColor(R.color.line_gray)));
                    viewMobile.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                } else {
                    viewCode.setBackground(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                    viewMobile.setBackground(new ColorDrawable(getResources().getColor(R.color.line_gray)));
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {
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
        ButterKnife.bind(this);

    }


    @OnClick({R.id.btn_login, R.id.tv_code, R.id.login_code, R.id.forgot_pwd, R.id.login_wx, R.id.rl_open,R.id.iv_open, R.id.tv_service, R.id.tv_provicy})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        Intent intent1 = new Intent(this, WebActivity.class);
        KeyboardUtils.hideKeyboard(btnLogin);
        switch (view.getId()) {
            case R.id.btn_login:

                //登录
                if (isCode){
                    loginCode();
                }else {
                    loginPwd();
                }

                break;
            case R.id.tv_code:
                //验证码
                sendCode();
                break;
            case R.id.login_code: //短信验证登陆
                // Only switches into code mode; the tapped view becomes GONE, so it cannot be
                // tapped again until forgot_pwd restores it.
                if (!isCode) {

                    isCode = true;
                    loginCode.setText("手机验证码登录");
                    loginCode.setVisibility(View.GONE);
                    tvCode.setVisibility(View.VISIBLE);
                    etPwd.setHint("请输入短信验证码");
                    forgotPwd.setText("账号密码登录");
                    // Clearing the field keeps a typed password from being submitted as a code.
                    etPwd.setText("");
                    tvLogin.setText("手机验证码登录");
                    // Plain text so the code stays readable; the eye icon is hidden because
                    // masking does not apply in this mode.
                    HideReturnsTransformationMethod method =HideReturnsTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                    ivOpen.setVisibility(View.GONE);
                }
                break;
            case R.id.forgot_pwd: //忘记密码
                // forgot_pwd has two roles: in password mode it opens RegisterActivity with extra
                // "pwd" = "1", behind the isFastClick guard, and in code mode it returns to
                // password login.
                if (!isCode) {
                    if (ActivityUtils.isFastClick()){
                        intent.putExtra("pwd","1");
                        startActivity(intent);
                    }
                } else {
                    forgotPwd.setText("忘记密码？");
                    tvCode.setVisibility(View.GONE);
                    etPwd.setText("");
                    etPwd.setHint("请输入密码");
                    tvLogin.setText("账号密码登录");
                    isCode=false;
                    loginCode.setVisibility(View.VISIBLE);
                    ivOpen.setVisibility(View.VISIBLE);
                    // Restores the mask state the user last chose, since code mode left the field
                    // as plain text.
                    isOpen();
                }
                break;


            case R.id.login_wx:
                // 微信登陆
                if (!checkbox.isChecked()){
                    ToastUtils.showShort("登录需要同意云上记事相关协议");
                    return;
                }
                loginByWX();
                break;
            case R.id.rl_open:
            case R.id.iv_open:
                // Flips between plain and masked text and updates isHideFirst so that isOpen can
                // restore the choice later.
                if (isHideFirst == true) {
                    ivOpen.setImageResource(R.mipmap.pwd_open);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method1);
                    isHideFirst =false;
                }else {
                    ivOpen.setImageResource(R.mipmap.pwd_close);
                    PasswordTransformationMethod method= PasswordTransformationMethod.getInstance();
                    etPwd.setTransformationMethod(method);
                    isHideFirst = true;
                }

                break;
            case R.id.tv_service://软件许可及服务协议
                if(ActivityUtils.isFastClick()){
                    intent1.putExtra("title","软件许可及服务协议");
                    intent1.putExtra("url","https://www.notes.example/?page_id=748");
                    startActivity(intent1);
                }
                break;
            case R.id.tv_provicy://隐私政策
                if(ActivityUtils.isFastClick()){
                    intent1.putExtra("title","隐私政策");
                    intent1.putExtra("url","https://www.notes.example/?page_id=748");
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Applies the icon and transformation that match isHideFirst without changing the flag.
     */
    public void isOpen(){
        if (isHideFirst == false) {
            ivOpen.setImageResource(R.mipmap.pwd_open);
            HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
            etPwd.setTransformationMethod(method1);
        }else {
            ivOpen.setImageResource(R.mipmap.pwd_close);
            PasswordTransformationMethod method= PasswordTransformationMethod.getInstance();
            etPwd.setTransformationMethod(method);
        }
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        // The countdown does not start here; it starts only when the presenter calls back
        // sendCode(BaseResponse).
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        mPresenter.sendCode(etMobile.getText().toString().trim());

    }

    /**
     * 登陆 账号+密码
     */
    public void loginPwd() {
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {

            ToastUtils.showShort("请输入密码");
            return;
        }
        // The saved token is cleared before the request is issued, and also when the request is
        // deferred to the dialog.
        SharedPerferenceUtil.saveData(this,"token","");
        if (!checkbox.isChecked()){
            if (checkbox.isChecked()==false) {
                if(loginTipDialog==null) {
                    loginTipDialog=new LoginTipDialog(this, R.style.DialogStyle);

                }
                loginTipDialog.show();
                // Confirm ticks the box and then makes the same call as the checked path; cancel
                // only dismisses, and nothing is sent.
                loginTipDialog.setClicklistener(new LoginTipDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        loginTipDialog.dismiss();
                        checkbox.setChecked(true);
                        mPresenter.loginPwd(etMobile.getText().toString().trim(),etPwd.getText().toString().trim());
                    }

                    @Override
                    public void doCancel() {
                        loginTipDialog.dismiss();
                    }
                });
            }
            // Returns without a request; if one is made, doConfirm makes it.
            return;
        }
        mPresenter.loginPwd(etMobile.getText().toString().trim(),etPwd.getText().toString().trim());
    }


    /**
     * 登陆 手机号 + 验证码
     */
    public void loginCode() {
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (!checkbox.isChecked()){
            if (checkbox.isChecked()==false) {
                if(loginTipDialog==null) {
                    loginTipDialog=new LoginTipDialog(this, R.style.DialogStyle);

                }
                loginTipDialog.show();
                loginTipDialog.setClicklistener(new LoginTipDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        loginTipDialog.dismiss();
                        checkbox.setChecked(true);
                        // The whole request travels as one URL string. The mobile is wrapped as
                        // SMS@<mobile>@SignIn and the code goes in the code parameter, so mobile
                        // 123 and code 45 give "...mobile=SMS@123@SignIn&code=45".
                        String code = "https://login.example/auth/mobile/token/sms?grant_type=mobile&mobile=SMS@" + etMobile.getText().toString().trim() + "@SignIn&code=" + etPwd.getText().toString().trim();
                        mPresenter.loginByCode(code);
                    }

                    @Override
                    public void doCancel() {
                        loginTipDialog.dismiss();
                    }
                });
            }
            return;
        }
        // Same string as in doConfirm; the two must change together.
        String code = "https://login.example/auth/mobile/token/sms?grant_type=mobile&mobile=SMS@" + etMobile.getText().toString().trim() + "@SignIn&code=" + etPwd.getText().toString().trim();
        mPresenter.loginByCode(code);

    }

    @Override
    public void sendCode(BaseResponse response) {
        // 在控件上显示倒计时
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after unbind has set tvCode to null.
                if (tvCode == null) {
                    return;
                }
                tvCode.setClickable(false);// 将按钮设置为不可点击
                tvCode.setText("已发送(" + millisUntilFinished / 1000+")");// 设置按钮上的文字
            }

            @Override
            public void onFinish() {
                tvCode.setClickable(true);// 将按钮设置为可点击
                tvCode.setText("获取验证码");// 按钮上显示的文字
            }
        }.start();
    }

    @Override
    public void Login(LoginBean bean) {
        // 登录成功走首页
        SharedPerferenceUtil.saveData(this,"loginBean", bean);
        SharedPerferenceUtil.saveData(this,"token", bean.getData().getAccess_token());
        SharedPerferenceUtil.saveData(this,"nikeName", bean.getData().getUser_info().getNickName());
        SharedPerferenceUtil.saveData(this,"mobile", bean.getData().getUser_info().getUsername());
        com.blankj.utilcode.util.ActivityUtils.finishToActivity(LoginOneActivity.class, true);
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
    }

    @Override
    public void bindPhone() {
        // 绑定手机号
        startActivity(new Intent(LoginActivity.this, BindPhoneActivity.class));
    }


    @Override
    public void error() {
        // 异常处理
        tvCode.setClickable(true);
    }

    /**
     * 当活动即将销毁时，取消倒计时
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    /**
     * The result does not return here; it arrives as a WXLoginEvent handled by getAccessToken.
     */
    public void loginByWX() {
        WXManager.getInstance(this).regToWx();
    }
    @Subscriber(mode = ThreadMode.MAIN)
    public void getAccessToken(WXLoginEvent event) {
        if (event == null || event.getM() != 0) {
            return;
        }
        mPresenter.loginBywx("mobile","WXM@"+event.getCode()+"@"+WX_APP_ID);
        SharedPerferenceUtil.saveData(this,"wxcode", event.getCode());

    }


}

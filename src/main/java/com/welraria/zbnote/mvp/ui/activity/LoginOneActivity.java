/*
 * Login entry screen. It prefills the last saved mobile number, then checks the typed number and
 * the agreement checkbox. It then asks the presenter whether the number is known, and its
 * checkPhone callback opens either the password login or the register screen. A second path starts
 * WX login through WXManager. The resulting code comes back as a WXLoginEvent, is handed to the
 * presenter, and ends in Login, which stores the token and user fields in SharedPerferenceUtil and
 * replaces this screen with HomeActivity. Dagger supplies mPresenter in setupActivityComponent,
 * and ButterKnife binds the view fields in onCreate.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.CheckPhoneBean;
import com.welraria.zbnote.bean.LoginBean;
import com.welraria.zbnote.di.component.DaggerLoginOneComponent;
import com.welraria.zbnote.event.WXLoginEvent;
import com.welraria.zbnote.mvp.contract.LoginOneContract;
import com.welraria.zbnote.mvp.presenter.LoginOnePresenter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.AppUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.widget.LoginTipDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LoginOneActivity extends BaseActivity<LoginOnePresenter> implements LoginOneContract.View {


    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.view_mobile)
    View viewMobile;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_provicy)
    TextView tvProvicy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.login_wx)
    ImageView loginWx;
    /**
     * Created on the first login attempt made with the checkbox unticked and reused after that;
     * its click listener is replaced on every attempt.
     */
    LoginTipDialog loginTipDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginOneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_one;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Concatenating with an empty string turns whatever getData returns into a String. The
        // "mobile" key is written by checkPhone1 and Login, so the last number used reappears
        // here.
        String data = "" + SharedPerferenceUtil.getData(this, "mobile", "");
        etMobile.setText(data);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * One handler serves four views. The WebActivity intent is built for every click but is only
     * started by the two document links.
     */
    @OnClick({R.id.btn_login, R.id.tv_provicy, R.id.tv_service, R.id.login_wx})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        switch (view.getId()) {
            case R.id.btn_login:
                checkPhone1();
                break;
            case R.id.tv_provicy:
                // The link opens only when ActivityUtils.isFastClick() returns true; otherwise the
                // tap is dropped.
                if (ActivityUtils.isFastClick()) {
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("url", "https://www.cloudnotes.example/?page_id=748");
                    startActivity(intent);
                }
                break;
            case R.id.tv_service:
                if (ActivityUtils.isFastClick()) {
                    intent.putExtra("title", "软件许可及服务协议");
                    // Both document links load the same address and differ only in the title
                    // extra.
                    intent.putExtra("url", "https://www.cloudnotes.example/?page_id=748");
                    startActivity(intent);
                }
                break;
            case R.id.login_wx:
                // WX login requires the box to be ticked already. Unlike the phone path, there is
                // no dialog here, only a toast, and nothing else happens.
                if (!checkbox.isChecked()) {
                    ToastUtils.showShort("登录需要同意云上记事相关协议");
                    return;
                }
                loginByWX();
                break;
        }
    }

    /**
     * 微信登录
     */
    public void loginByWX() {
        //注册登录
        WXManager.getInstance(this).regToWx();
    }


    /**
     * 检查手机号
     */
    public void checkPhone1() {
        // Checks run in a fixed order: empty input, then format through AppUtils.isPhoneNumber,
        // then the agreement checkbox. The first check that fails shows its toast and stops the
        // method.
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!AppUtils.isPhoneNumber(etMobile.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        // With the box unticked, the request moves into the dialog's confirm handler, which ticks
        // the box and then does the same save-and-request as the ticked path. Cancel only closes
        // the dialog. The return stops the direct request, so one tap sends at most one check.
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
                        mPresenter.checkPhone(etMobile.getText().toString().trim());
                        SharedPerferenceUtil.saveData(LoginOneActivity.this, "mobile", etMobile.getText().toString().trim());
                        // The field stays unclickable while the check is pending; checkPhone and
                        // onError both restore it.
                        etMobile.setClickable(false);
                    }

                    @Override
                    public void doCancel() {
                        loginTipDialog.dismiss();
                    }
                });
            }
            return;
        }
        // Ticked path: the number is saved before the request, so it is prefilled next time even
        // if the request fails.
        SharedPerferenceUtil.saveData(this, "mobile", etMobile.getText().toString().trim());
        mPresenter.checkPhone(etMobile.getText().toString().trim());
    }

    /**
     * Runs on the main thread, so the presenter call and the preference write happen on the UI
     * thread. Only events whose getM() is 1 start a login; a null event or any other value is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getAccessToken(WXLoginEvent wxLoginEvent) {
        if (wxLoginEvent != null) {
            if (wxLoginEvent.getM() == 1) {
                // The first argument is the literal "mobile". The second is built as "WXM@", the
                // event's code, and an "@"-prefixed app id joined together.
                mPresenter.loginBywx("mobile", "WXM@" + wxLoginEvent.getCode() + "@YOUR_WX_APP_ID");
                SharedPerferenceUtil.saveData(this, "wxcode", wxLoginEvent.getCode());
            }

        }
    }


    /**
     * The mobile field becomes clickable again before navigating. If isData() is true,
     * LoginActivity opens with the phone; otherwise RegisterActivity opens with the phone and pwd
     * "0". This screen stays on the back stack.
     */
    @Override
    public void checkPhone(CheckPhoneBean checkPhoneBean) {
        etMobile.setClickable(true);
        Intent intent;
        if (checkPhoneBean.isData()) {
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra("phone", etMobile.getText().toString().trim());
            startActivity(intent);
        } else {
            intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("phone", etMobile.getText().toString().trim());
            intent.putExtra("pwd", "0");
            startActivity(intent);
        }
    }

    /**
     * A failed check only re-enables the mobile field; any message is left to the presenter.
     */
    @Override
    public void onError() {
        etMobile.setClickable(true);
    }

    /**
     * Stores the whole bean plus the token, nickname and username. The username overwrites
     * "mobile", which is what initData prefills next time. finishToActivity with true closes the
     * activities down to and including this one before HomeActivity starts.
     */
    @Override
    public void Login(LoginBean loginBean) {
        SharedPerferenceUtil.saveData(this, "loginBean", loginBean);
        SharedPerferenceUtil.saveData(this, "token", loginBean.getData().getAccess_token());
        SharedPerferenceUtil.saveData(this, "nikeName", loginBean.getData().getUser_info().getNickName());
        SharedPerferenceUtil.saveData(this, "mobile", loginBean.getData().getUser_info().getUsername());
        com.blankj.utilcode.util.ActivityUtils.finishToActivity(LoginOneActivity.class, true);
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void bindPhone() {
        // Starts BindPhoneActivity with no extras and keeps this screen open.
        startActivity(new Intent(this, BindPhoneActivity.class));
    }
}

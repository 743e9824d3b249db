/*
 * Second step of registration or password reset, opened by RegisterActivity.nextStep with the
 * extras "pwd" ("1" reset, anything else registration, as RegisterActivity reads it), "code" and
 * "mobile". The user types the password twice; it is checked as RegisterActivity checks it and
 * sent with the mobile and code of the first step.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.di.component.DaggerRegisNextComponent;
import com.welraria.zbnote.mvp.contract.RegisNextContract;
import com.welraria.zbnote.mvp.presenter.RegisNextPresenter;

public class RegisNextActivity extends BaseActivity<RegisNextPresenter> implements RegisNextContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_two)
    EditText etPwdTwo;
    @BindView(R.id.btn_login)
    Button btnLogin;

    String pwd;
    String code;
    String mobile;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisNextComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_regis_next;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pwd = getIntent().getStringExtra("pwd");
        code = getIntent().getStringExtra("code");
        mobile = getIntent().getStringExtra("mobile");
        if ("1".equals(pwd)) {
            title.setText("重置密码");
            btnLogin.setText("重置");
        } else {
            title.setText("注册");
            btnLogin.setText("注册");
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_login:
                submit();
                break;
        }
    }

    /**
     * The same password checks as RegisterActivity: not empty, at least 6 characters after
     * trimming, confirmed, and both entries equal.
     */
    private void submit() {
        String password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (password.length() < 6) {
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
        if ("1".equals(pwd)) {
            mPresenter.resetPwd(mobile, code, password);
        } else {
            mPresenter.register(mobile, code, password);
        }
    }

    /**
     * The presenter has saved the token and user; the first step is closed too, so back from
     * HomeActivity does not return to registration.
     */
    @Override
    public void registerSuccess() {
        ActivityUtils.finishActivity(RegisterActivity.class);
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void updateSuccess() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void resetPwd() {
        ToastUtils.showShort("重置密码成功");
        finish();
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

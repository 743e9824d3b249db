/*
 * About screen started from the mine tab: shows the installed version and asks the server for a
 * newer one, on start and again from the "检查更新" row. A newer version is offered through
 * CheckUpdateDialog; otherwise a toast says the app is up to date.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.welraria.zbnote.bean.UpdateVersionBean;
import com.welraria.zbnote.di.component.DaggerAboutComponent;
import com.welraria.zbnote.mvp.contract.AboutContract;
import com.welraria.zbnote.mvp.presenter.AboutPresenter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.widget.CheckUpdateDialog;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;

    /**
     * The last dialog shown. It is kept so that an update check arriving while the dialog is open
     * does not stack a second one.
     */
    CheckUpdateDialog checkUpdateDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter stays null until this inject runs, and initData and the click handler both
        // depend on it.
        DaggerAboutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // BaseActivity inflates this layout; the @BindView fields are filled from it.
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText("关于我们");
        // For example, version name "1.2.0" shows "当前版本 V1.2.0".
        tvVersion.setText("当前版本 V" + com.blankj.utilcode.util.AppUtils.getAppVersionName());
        // Checks once on entry; the answer arrives in getUpdateSuccess.
        mPresenter.getUpdateVersion();
    }

    @OnClick({R.id.rl_back, R.id.rl_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_update:
                // The check is sent only when isFastClick returns true, so this gate decides
                // whether a tap sends another request.
                if (ActivityUtils.isFastClick()) {
                    mPresenter.getUpdateVersion();
                }
                break;
        }
    }

    /**
     * A null bean, or one whose versionCode is not above the installed one, means the app is up
     * to date.
     */
    @Override
    public void getUpdateSuccess(UpdateVersionBean updateVersionBean) {
        // Worked example: with installed versionCode 12, a server versionCode of 12 toasts "up to
        // date", and 13 opens the dialog.
        if (updateVersionBean == null
                || updateVersionBean.getVersionCode() <= com.blankj.utilcode.util.AppUtils.getAppVersionCode()) {
            ToastUtils.showShort("当前已是最新版本");
            return;
        }
        // A repeat check while the dialog is showing does nothing, not even the toast.
        if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
            return;
        }
        checkUpdateDialog = new CheckUpdateDialog(this, R.style.DialogStyle, updateVersionBean);
        // Both buttons only dismiss the dialog here; anything else confirming does has to happen
        // inside CheckUpdateDialog.
        checkUpdateDialog.setClicklistener(new CheckUpdateDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                checkUpdateDialog.dismiss();
            }

            @Override
            public void doCancel() {
                checkUpdateDialog.dismiss();
            }
        });
        checkUpdateDialog.show();
    }

    /**
     * This screen has no loading indicator, so both loading callbacks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any snackbar is shown.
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
        // Same effect as the back row.
        finish();
    }
}

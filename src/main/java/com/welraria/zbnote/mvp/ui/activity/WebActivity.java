/*
 * Shows a web page: the "url" extra in the WebView under the "title" extra. Started for the
 * agreement, privacy, help and shop pages, for recordings (which also pass their "sfid") and for
 * shares. Back in the title bar (onBackPressed, through App) goes back in the page history and
 * closes the screen at its start. tv_right shares the recording shown (Api.addAudioShare, then the
 * share dialog to WeChat); on a page that is no recording it is "关闭" and closes the screen at once.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.di.component.DaggerWebComponent;
import com.welraria.zbnote.mvp.contract.WebContract;
import com.welraria.zbnote.mvp.presenter.WebPresenter;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.widget.DialogShare;

public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.wb)
    WebView wb;

    /** The recording shown, or null. */
    String sfid;
    DialogShare dialogShare;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWebComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText(getIntent().getStringExtra("title"));
        sfid = getIntent().getStringExtra("sfid");
        tvRight.setText(sfid == null ? "关闭" : "分享");
        tvRight.setVisibility(View.VISIBLE);
        wb.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        wb.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            wb.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (wb != null && wb.canGoBack()) {
            wb.goBack();
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        if (sfid == null) {
            finish();
        } else {
            mPresenter.addAudioShare(sfid);
        }
    }

    /** The share dialog for the server's link: 0 sends it to a WeChat chat, 1 to the moments. */
    @Override
    public void getShareResult(ShareResultBean data) {
        if (data != null) {
            dialogShare = new DialogShare(this, R.style.DialogStyle);
            dialogShare.show();
            dialogShare.setClicklistener(new DialogShare.ClickListenerInterface() {
                @Override
                public void doConfirm(int type) {
                    WXManager.getInstance(WebActivity.this).shareToWX(data.getUrl(), data.getTitle(), data.getDescription(), type);
                    dialogShare.dismiss();
                }

                @Override
                public void doCancel() {
                    dialogShare.dismiss();
                }
            });
        }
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

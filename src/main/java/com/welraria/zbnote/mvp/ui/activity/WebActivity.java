/*
 * Shows a web page: the "url" extra in the WebView under the "title" extra. Started for the
 * agreement, privacy, help and shop pages, for recordings (which also pass "sfid", unused here)
 * and for shares. Back in the title bar goes back in the page history and closes the screen at
 * its start; tv_right ("关闭") closes it at once. No component: the views are bound with
 * ButterKnife alone.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.zbnote.R;

public class WebActivity extends AppCompatActivity {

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        title.setText(getIntent().getStringExtra("title"));
        tvRight.setText("关闭");
        tvRight.setVisibility(View.VISIBLE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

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
        finish();
    }
}

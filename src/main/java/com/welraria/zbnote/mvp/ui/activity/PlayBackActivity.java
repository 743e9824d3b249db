/*
 * Plays back a recorded note page in two tabs, each backed by its own WebView. initData reads the
 * intent extras recordSfid, page, pageAddress and pageUrl. The text tab loads a remote playback
 * page built from the record id, the saved token and the page number. The audio tab relies on the
 * presenter's getRecordList result, which getList filters down to the recordings that cover the
 * current page. Picking one in the selection dialog loads its audio page into the second WebView,
 * and onDestroy tears both views down.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.di.component.DaggerPlayBackComponent;
import com.welraria.zbnote.mvp.contract.PlayBackContract;
import com.welraria.zbnote.mvp.presenter.PlayBackPresenter;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.widget.DialogTime;

import java.util.ArrayList;
import java.util.List;

public class PlayBackActivity extends BaseActivity<PlayBackPresenter> implements PlayBackContract.View {

    String recordSfid;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_wb)
    WebView viewWb;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Titles of the recordings on the current page, shown by the picker dialog; entries line up by
     * index with recordsBeans.
     */
    List<String> list = new ArrayList<>();
    DialogTime dialogTime;
    String pageUrl;
    String page;
    String pageAddress;

    /**
     * Last audio address picked in the dialog, reloaded into the audio view whenever the text tab
     * is selected.
     */
    String URL = "";
    List<RecordListBean.RecordsBean> recordsBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPlayBackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_play_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText("回放");
        tablayout.addTab(tablayout.newTab().setCustomView(tab_icon("文本笔迹",0)));
        tablayout.addTab(tablayout.newTab().setCustomView(tab_icon("录音笔迹",0)));

        // Without an intent or a recordSfid, the method returns before any listener, request or
        // page load is set up, leaving only the two bare tabs.
        if (getIntent() == null) {
            return;
        }
        recordSfid = getIntent().getStringExtra("recordSfid");
        pageAddress = getIntent().getStringExtra("pageAddress");
        page = getIntent().getStringExtra("page");
        if (recordSfid == null) {
            return;
        }
        String token = SharedPerferenceUtil.getData(this, "token", "") + "";
        pageUrl = getIntent().getStringExtra("pageUrl");

        /*判断选择类型*/
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        wb.setVisibility(View.VISIBLE);
                        viewWb.setVisibility(View.GONE);
                        if(viewWb != null){
                            viewWb.loadUrl(URL);
                        }
                        break;
                    case 1:
                        wb.setVisibility(View.GONE);
                        viewWb.setVisibility(View.VISIBLE);
                        // Choosing the audio tab, or choosing it again through onTabReselected,
                        // opens the recording picker.
                        showCheckDialog();
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if(tab.getPosition() == 1){
                    showCheckDialog();
                }
            }
        });
        // The record list request goes out before the WebViews are configured; the picker has no
        // entries until getList has run.
        mPresenter.getRecordList(recordSfid);
        //文本笔迹回放
        WebSettings webSettings = wb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        // This second setDefaultZoom call replaces the FAR value set above, so MEDIUM is what
        // applies.
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //语音笔迹回放
        WebSettings setting = viewWb.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setAppCacheEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(true);
        setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // The text page is addressed by record id, saved login token and page number, joined into
        // the query string as they are.
        wb.loadUrl("https://www.playback.example/redirect.html?name=zbnotePlayback&recordSfid="+recordSfid+"&token="+token+"&page="+page);
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wb.loadUrl(url);
                return true;
            }
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                view.loadUrl(url.toString());
                return true;
            }
        });
        viewWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                viewWb.loadUrl(url);
                return true;
            }
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                view.loadUrl(url.toString());
                return true;
            }
        });

    }

    /*显示播放的对话框*/
    public void showCheckDialog(){
        // An empty list means getList has not found a recording for this page, so only a toast is
        // shown.
        if(list.size()==0){
            ToastUtils.showShort("当前页无录音数据");
            return;
        }
        if(dialogTime == null){
            // The dialog is built once from list and reused on later openings.
            dialogTime = new DialogTime(this, R.style.DialogStyle,list,"请选择需要播放的录音",1);
        }
        dialogTime.show();
        dialogTime.setClicklistener(new DialogTime.ClickListenerInterface() {
            @Override
            public void doConfirm(int position) {
                // position indexes recordsBeans, which getList fills in the same order as list, so
                // the chosen title maps to its record. The address is kept in URL before it is
                // loaded.
                String url = "http://audio.playback.example:8050/playAudio.html?id="+recordsBeans.get(position).getPlayUrl();
                URL = url;
                viewWb.loadUrl(url);
                dialogTime.dismiss();
            }
            @Override
            public void doCancel() {
             dialogTime.dismiss();
            }
        });
    }

    /**
     * Inflates a tab label and sets its text. Status 1 adds a trailing pull-down icon; both
     * callers pass 0.
     */
    private View tab_icon(String txt, int status) {
        Context ctx = this;
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_playback_record, null);
        TextView tv = v.findViewById(R.id.tab_text);
        tv.setText(txt);
        if (status == 1) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.record_pull, 0);
        }
        return tv;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    /**
    * 获取录音列表
    * */
    @Override
    public void getList(RecordListBean recordListBean) {
        // Rebuilds recordsBeans from the records whose pages contain the current page number, so
        // page must parse as an integer. For page "3", a record with pages [1, 3] is added once
        // and one with pages [3, 3] twice. Each addition also appends its title to list, so the
        // two lists keep the same indexes.
        if(recordListBean != null && recordListBean.getRecords() != null ){
            recordsBeans.clear();
            if(recordListBean.getRecords().size()>0){
                for(RecordListBean.RecordsBean item : recordListBean.getRecords())    {
                     if(item.getPages().size() >0){
                         for(Integer i: item.getPages()){
                             if(i == Integer.parseInt(page)){
                                 list.add(item.getTitle());
                                 recordsBeans.add(item);
                             }
                         }
                     }
                }
            }

        }

    }

    @Override
    public void onError() {
    }

    @Override
    protected void onDestroy() {
        // Each WebView is emptied, its history cleared and then destroyed before super.onDestroy
        // runs, releasing its native resources while the activity is still alive.
        if (wb != null) {
            wb.removeAllViews();
            wb.clearHistory();
            wb.destroy();
        }
        if (viewWb != null) {
            viewWb.removeAllViews();
            viewWb.clearHistory();
            viewWb.destroy();
        }
        super.onDestroy();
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
        ButterKnife.bind(this);

    }

    /**
     * Runs on every resource lookup and applies a default Configuration, whose font scale is 1.
     * Text therefore keeps its designed size whatever the system font setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        //将字体大小恒定为默认的大小
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}

/*
 * Paged list of the user's shares, with an edit mode for cancelling selected shares. initData sets
 * up the adapter and refresh listeners and requests page 1. Refresh resets page to 1, load-more
 * increments it, and getShareList replaces or appends results based on that counter. In edit mode
 * a bottom bar offers select-all and cancel. Checked rows are gathered into list1 and sent to the
 * presenter, and cancelSuccess marks them expired locally. getResources resets the configuration
 * to defaults on every call so the font scale does not follow the system setting.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.di.component.DaggerMyShareComponent;
import com.welraria.zbnote.mvp.contract.MyShareContract;
import com.welraria.zbnote.mvp.presenter.MySharePresenter;
import com.welraria.zbnote.mvp.ui.adapter.MyShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends BaseActivity<MySharePresenter> implements MyShareContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Backs the adapter directly. Every change to it is followed by notifyDataSetChanged, and
     * adapter positions index it.
     */
    List<MyShareBean.RecordsBean> list;
    MyShareAdapter adapter;
    /**
     * One-based page counter shared by onRefresh, onLoadMore and getShareList, which uses it to
     * choose between replace and append.
     */
    int page = 1;
    /**
     * True while edit mode is on; toggled only by the tv_right button.
     */
    boolean isbianji = false;
    /**
     * Reused buffer of rows to cancel, cleared on each cancel tap before it is refilled.
     */
    List<MyShareBean.RecordsBean> list1=new ArrayList<>();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_share;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title.setText("我的分享");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new MyShareAdapter(list, 0);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapter);
        // Shown by the adapter while list has no rows.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        adapter.notifyDataSetChanged();
        mPresenter.getShareList(page);
        smartfreshlayout.setOnLoadMoreListener(this);
        smartfreshlayout.setOnRefreshListener(this);
        // Copies the row checkbox state into that row's bean, so selection survives redraws and
        // the cancel handler can read it from list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {
                    if (((CheckBox) view.findViewById(R.id.checkbox)).isChecked()) {
                        list.get(position).setCheck(true);
                    } else {
                        list.get(position).setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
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


    @OnClick({R.id.checkbox, R.id.tv_cancle, R.id.rl_back, R.id.tv_right, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Select-all copies the bottom checkbox state onto every loaded row, including
                // rows appended by earlier load-more calls.
                for (MyShareBean.RecordsBean recordsBean : list) {
                    recordsBean.setCheck(checkbox.isChecked());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancle:
                list1.clear();
                for (MyShareBean.RecordsBean recordsBean : list) {
                    if (recordsBean.isCheck()){
                        list1.add(recordsBean);
                    }
                }
                // If no row is checked, a toast appears and no request is sent.
                if (list1.size()==0){
                    ToastUtils.showShort("请选择需要取消分享的内容");
                    return;
                }
                mPresenter.cancleShare(list1);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // Entering or leaving edit mode switches the button label, the adapter's edit flag
                // and the bottom bar visibility. Row check flags are left as they are.
                if (isbianji) {
                    tvRight.setText("编辑");
                    isbianji = false;
                    adapter.setBianji(false);
                    llBottom.setVisibility(View.GONE);
                } else {
                    tvRight.setText("取消");
                    isbianji = true;
                    adapter.setBianji(true);
                    llBottom.setVisibility(View.VISIBLE);
                }


                break;
        }
    }

    @Override
    public void getShareList(MyShareBean myShareBean) {
        // Returns early if the bound refresh layout is null or the result is null, so a late
        // response cannot touch missing views.
        if (smartfreshlayout==null){
            return;
        }
        if (myShareBean == null) {
            return;
        }

        // On page 1 the list is replaced; later pages append. For example, a refresh sets page to
        // 1 and replaces the rows, and two load-mores then request pages 2 and 3 and append them.
        if (page == 1) {
            smartfreshlayout.finishRefresh();
            list.clear();
            list.addAll(myShareBean.getRecords());
        } else {
            list.addAll(myShareBean.getRecords());
            smartfreshlayout.finishLoadMore();
        }
        // Fewer than 10 records marks the end. A page of 7 disables further loading, while exactly
        // 10 keeps load-more enabled even if the next page turns out empty.
        if (myShareBean.getRecords().size() < 10) {
            smartfreshlayout.finishLoadMore();
            smartfreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancleSuccess() {
        // Rows are updated locally instead of reloaded: every checked row gets expire flag "1" and
        // is unchecked, then select-all is cleared. This relies on the checked rows still being
        // the ones that were sent.
        for (MyShareBean.RecordsBean recordsBean : list) {
            if (recordsBean.isCheck()){
                recordsBean.setExpireFlag("1");
                recordsBean.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (checkbox.isChecked()){
            checkbox.setChecked(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter goes up before the request, so getShareList sees page above 1 and appends.
        page++;
        mPresenter.getShareList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getShareList(page);
    }


    /**
     * APP字体不跟随系统字体大小调节
     */
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节

        // A fresh Configuration with setToDefaults is applied on each call, so font scale and
        // other fields are forced back to default values whenever resources are fetched.
        Resources resources = super.getResources();

        Configuration configuration = new Configuration();

        configuration.setToDefaults();

        resources.updateConfiguration(configuration,resources.getDisplayMetrics());

        return resources;

    }
}

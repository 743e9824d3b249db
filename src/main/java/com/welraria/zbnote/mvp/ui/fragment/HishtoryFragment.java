/*
 * Shows a paged, pull-to-refresh list of history records and opens a tapped record's page in
 * either a filing detail screen or the paint screen. Pages are numbered from 1. initData requests
 * page 1, load-more increments page, and refresh or a BOOKLIST event resets it to 1; the presenter
 * answers through getList or error. Both callbacks read the same page field to decide whether to
 * end a refresh, which replaces the list, or a load-more, which appends. A tap reads the form's
 * pages from the local database, posts KILLING_PAINT and starts the matching activity.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.HishtoryBean;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.di.component.DaggerHishtoryComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.HishtoryContract;
import com.welraria.zbnote.mvp.presenter.HishtoryPresenter;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.adapter.HishtoryListAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HishtoryFragment extends BaseFragment<HishtoryPresenter> implements HishtoryContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.v_statusbar)
    View vStatusbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    /**
     * The adapter is built over this list; getList changes it in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    List<HishtoryBean.RecordsBean> list;
    HishtoryListAdapter adapter;
    /**
     * Page that the next response belongs to; it is always set before a request is sent, so
     * getList and error can rely on it.
     */
    int page = 1;

    public static HishtoryFragment newInstance() {
        HishtoryFragment fragment = new HishtoryFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHishtoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hishtory, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE keeps the back button's space in the toolbar layout.
        rlBack.setVisibility(View.INVISIBLE);
        title.setText("时刻");
        // The cast requires the status bar placeholder's parent to be a LinearLayout; its height
        // is then set to the real status bar height.
        LinearLayout.LayoutParams vStatusBarParams = (LinearLayout.LayoutParams) vStatusbar.getLayoutParams();
        vStatusBarParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vStatusbar.setLayoutParams(vStatusBarParams);

        smartfreshlayout.setOnRefreshListener(this);
        smartfreshlayout.setOnLoadMoreListener(this);
        list = new ArrayList<>();
        adapter = new HishtoryListAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The adapter shows this view while list is empty, for example before the first response
        // arrives or when page 1 has no records.
        View emptyview = View.inflate(getActivity(), R.layout.layout_empty, null);
        adapter.setEmptyView(emptyview);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mPresenter.queryList(page);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap only navigates when ActivityUtils.isFastClick() returns true; position
                // indexes the same list the adapter shows.
                if (ActivityUtils.isFastClick()) {
                    gotoPaint(list.get(position).getPage().getPageAddress(), list.get(position).getSfid());
                }
            }
        });
    }

    public void gotoPaint(String address, long sfid) {
        // Rows are keyed as "address,sfid". For example, address A1 with sfid 42 looks up "A1,42".
        List<FormInfo> info_list = SQLite.select().from(FormInfo.class).where(FormInfo_Table.pageAddress.is(address + "," + sfid)).queryList();
        // An address with no stored form row makes the tap do nothing.
        if (info_list.size() == 0) {
            return;
        }
        // Every row with the record's sfid becomes one page, while the first matching row supplies
        // the form-wide settings below.
        List<FormInfo> form_list = SQLite.select().from(FormInfo.class).where(FormInfo_Table.sfid.is(sfid)).queryList();
        PageCoverBean.RecordsBean bean = new PageCoverBean.RecordsBean();
        bean.setRequireRegonize(info_list.get(0).getRequireRegonize());
        List<PageCoverBean.RecordsBean.PagesBean> pagesBeanList = new ArrayList<>();
        bean.setSfid(info_list.get(0).getSfid() + "");
        bean.setTitle(info_list.get(0).getName());
        for (FormInfo b : form_list) {
            PageCoverBean.RecordsBean.PagesBean pagesBean = new PageCoverBean.RecordsBean.PagesBean();
            // Drops the ",sfid" suffix, so "A1,42" becomes "A1".
            pagesBean.setPageAddress(b.getPageAddress().split(",")[0]);
            pagesBean.setPageUrl(b.getPageUrl());
            pagesBean.setPageName(b.getPageName());
            pagesBean.setPage(b.getPage());
            pagesBean.setTag(b.getTag());
            pagesBeanList.add(pagesBean);
        }
        bean.setPages(pagesBeanList);
        bean.setPrintHeight(info_list.get(0).getPrintHeight());
        bean.setPrintWidth(info_list.get(0).getPrintWidth());
        bean.setPageWidth(info_list.get(0).getPageWidth());
        bean.setPageHeight(info_list.get(0).getPageHeight());
        bean.setFiling(info_list.get(0).getFiling());
        // formSfid is stored as text; a non-numeric value throws NumberFormatException here.
        bean.setFormSfid(Long.parseLong(info_list.get(0).getFormSfid()));
        // Posted before either activity is started.
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.KILLING_PAINT));
        // Filing "1" passes the whole bean to the filing detail screen; any other value passes
        // only the record sfid and the tapped address to the paint screen.
        if (bean.getFiling().equals("1")) {
            Intent intent = new Intent(getActivity(), FillingRecordDetailActivity.class);
            intent.putExtra("WritingRecordListBean", bean);
            intent.putExtra("pageAddress", address);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), PaintActivity.class);
            intent.putExtra("recordSfid", bean.getSfid());
            intent.putExtra("currenPageAddress", address);
            startActivity(intent);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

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

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so that getList appends the result and error ends the
        // load-more indicator.
        page = page + 1;
        mPresenter.queryList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes getList clear the list before adding the fresh first page.
        page = 1;
        mPresenter.queryList(page);

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void update(UpdateEvent event) {
        // Runs on the main thread; UpdateEvent tags other than BOOKLIST are ignored.
        if (event.getTag().equals(UpdateEvent.BOOKLIST)) {
            page = 1;
            mPresenter.queryList(page);
        }
    }

    @Override
    public void getList(HishtoryBean hishtoryBean) {
        // After unbind has nulled the views, a late response returns here without touching list or
        // adapter.
        if (smartfreshlayout == null) return;

        if (page == 1) {
            smartfreshlayout.finishRefresh();
            list.clear();
        } else {
            smartfreshlayout.finishLoadMore();
        }

        list.addAll(hishtoryBean.getRecords());
        // A page with fewer than 10 records is treated as the last one
        if (hishtoryBean.getRecords().size() < 10) {
            smartfreshlayout.finishLoadMore();
            smartfreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            // A page with 10 or more records keeps load-more open, so a final page of exactly 10
            // needs one more request that returns fewer records to reach the end.
            smartfreshlayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void error() {
        // Stops whichever indicator the failed request started; list stays unchanged and a failed
        // later page is stepped back so the next load-more asks for it again.
        if (page == 1) {
            smartfreshlayout.finishRefresh();
        } else {
            page = page - 1;
            smartfreshlayout.finishLoadMore();
        }
    }
}

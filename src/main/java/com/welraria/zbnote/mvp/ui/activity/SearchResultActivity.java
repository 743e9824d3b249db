/*
 * Shows a paged list of search results for a query passed in the launching intent, and opens the
 * matching note page when a result is tapped. initData reads the query, connects pull-to-refresh
 * and load-more to this activity, and asks the presenter for page 1. The presenter answers through
 * getTagSuccess or onError. The page field is shared state: refresh and the search button reset it
 * to 1, load-more increments it, and the result handler reads it to decide whether to replace rows
 * or append them. Tapping a row looks up the page in the local FormInfo table and starts either
 * the filing detail screen or the paint screen.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.SearchResultBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.di.component.DaggerSearchResultComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.SearchResultContract;
import com.welraria.zbnote.mvp.presenter.SearchResultPresenter;
import com.welraria.zbnote.mvp.ui.adapter.SearchResultAdapter;
import com.welraria.zbnote.utls.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements SearchResultContract.View, OnRefreshListener, OnLoadMoreListener {
    List<SearchResultBean.RecordsBean> list;//查询结果列表
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    SearchResultAdapter adapter;//查询结果列表适配器
    /**
     * 1-based page number of the most recent request. getTagSuccess and onError compare it with 1
     * to tell a refresh from a load-more, so it must be set before each presenter call.
     */
    int page = 1;
    /**
     * Query text from the launching intent, used only for the first request; later requests read
     * the edit box instead.
     */
    String searchResult;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra gives null when the intent has no "searchResult" extra, and that value is
        // passed on unchanged to the text box and the presenter.
        searchResult = getIntent().getStringExtra("searchResult");
        smartfreshlayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartfreshlayout.setOnLoadMoreListener(this);
        smartfreshlayout.setOnRefreshListener(this);
        etSearch.setText(searchResult);

        // The list must exist before the first request, because getTagSuccess clears and fills
        // this same instance and the adapter below is built on it.
        list = new ArrayList<>();
        mPresenter.update(searchResult, page);
        adapter = new SearchResultAdapter(list);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from this activity's list by position; the sfid string is
                // parsed to a long for the database lookup.
                gotoPaint(list.get(position).getPageAddress(), Long.parseLong(list.get(position).getSfid()));
            }
        });
    }

    /**
     * FormInfo rows are matched on the combined string "pageAddress,sfid", so address "A" with
     * sfid 12 looks up "A,12". If no row matches, the method returns and nothing opens. All rows
     * that share the sfid become the record's page list, and the first matching row supplies the
     * size, filing and recognition settings.
     */
    public void gotoPaint(String pageAddress, long sfid) {

        List<FormInfo> questionInfo = SQLite.select().from(FormInfo.class).where(FormInfo_Table.pageAddress.is(pageAddress + "," + sfid)).queryList();
        if (questionInfo.size() == 0) {
            return;
        }
        List<FormInfo> formInfos = SQLite.select().from(FormInfo.class).where(FormInfo_Table.sfid.is(sfid)).queryList();
        PageCoverBean.RecordsBean bean = new PageCoverBean.RecordsBean();
        bean.setRequireRegonize(questionInfo.get(0).getRequireRegonize());

        List<PageCoverBean.RecordsBean.PagesBean> pagesBean = new ArrayList<>();
        bean.setSfid("" + questionInfo.get(0).getSfid());
        for (FormInfo fromInfo : formInfos) {
            PageCoverBean.RecordsBean.PagesBean pageBean = new PageCoverBean.RecordsBean.PagesBean();
            // Stored addresses carry a ",sfid" suffix; split keeps only the part before the comma,
            // so "A,12" becomes "A".
            pageBean.setPageAddress(fromInfo.getPageAddress().split(",")[0]);
            pageBean.setPageUrl(fromInfo.getPageUrl());
            pageBean.setPageName(fromInfo.getPageName());
            pageBean.setPage(fromInfo.getPage());
            pageBean.setTag(fromInfo.getTag());
            pagesBean.add(pageBean);
        }
        bean.setPages(pagesBean);
        bean.setPrintHeight(questionInfo.get(0).getPrintHeight());
        bean.setPrintWidth(questionInfo.get(0).getPrintWidth());
        bean.setPageWidth(questionInfo.get(0).getPageWidth());
        bean.setPageHeight(questionInfo.get(0).getPageHeight());
        bean.setFiling(questionInfo.get(0).getFiling());
        bean.setFormSfid(Long.parseLong(questionInfo.get(0).getFormSfid()));

        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.KILLING_PAINT));

        // A filing value of "1" sends the whole bean to the filing detail screen; any other value
        // opens the paint screen with only the record sfid and the tapped page address.
        if (bean.getFiling().equals("1")) {
            Intent intent = new Intent(this, FillingRecordDetailActivity.class);
            intent.putExtra("WritingRecordListBean", bean);
            intent.putExtra("pageAddress", pageAddress);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PaintActivity.class);
            intent.putExtra("recordSfid", bean.getSfid());
            intent.putExtra("currenPageAddress", pageAddress);
            startActivity(intent);
        }



    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    //查询结果请求返回
    @Override
    public void getTagSuccess(SearchResultBean searchResultBean) {

        // smartfreshlayout is null once the view binding has been cleared, so a response that
        // arrives after that is dropped; a null result is also ignored.
        if (smartfreshlayout == null) {
            return;
        }
        if (searchResultBean == null) {
            return;
        }
        // Page 1 means a new search or a refresh, so the old rows are replaced; any later page is
        // appended after them.
        if (1 == page) {
            smartfreshlayout.finishRefresh();
            list.clear();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        list.addAll(searchResultBean.getRecords());
        // Fewer than 10 rows marks the last page. For example, page 3 returning 7 rows appends
        // those 7 and sets load-more to no more data, while exactly 10 rows leaves load-more
        // enabled.
        if (searchResultBean.getRecords().size() < 10) {
            smartfreshlayout.finishLoadMore();
            smartfreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            smartfreshlayout.finishLoadMore();
        }


        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // Stops only the spinner that matches the current page and steps a failed later page back;
        // the list is left as it was.
        if (1 == page) {
            smartfreshlayout.finishRefresh();
        } else {
            smartfreshlayout.finishLoadMore();
            page--;
        }


    }

    //监听上拉加载更多的操作
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page using the current text of the search box, so edits made since the
        // last search also apply to later pages.
        page++;
        mPresenter.update(etSearch.getText().toString(), page);

    }

    //监听下拉刷新的操作
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes getTagSuccess clear the list before adding the new rows.
        page = 1;
        mPresenter.update(etSearch.getText().toString(), page);
    }


    @Override
    public Resources getResources() {
        // Each call resets the resources to a default Configuration, so values such as font scale
        // come from the defaults rather than from the device's current settings.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    @OnClick({R.id.iv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        // The click is handled only when ActivityUtils.isFastClick() returns true; otherwise the
        // tap is ignored.
        if(!ActivityUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                // A new search starts from page 1, so the previous results are replaced.
                page = 1;
                mPresenter.update(etSearch.getText().toString(), page);
                break;
        }
    }
}

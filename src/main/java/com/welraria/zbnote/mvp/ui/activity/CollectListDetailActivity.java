/*
 * Shows one collection's records in a two-column grid with pull-to-refresh and paged load-more. A
 * manage mode lets the user select records and then cancel their collection or share them. The
 * presenter is asked for pages by sfid and page number and answers through queryList, error,
 * cancleSuccess and addRecordShareSuccess, which all read the shared page and list state.
 * Selection lives in each record's check flag, kept in step with the select-all checkbox. Tapping
 * a record outside manage mode rebuilds its form from the local FormInfo table and opens an
 * editor.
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.di.component.DaggerCollectListDetailComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.CollectListDetailContract;
import com.welraria.zbnote.mvp.presenter.CollectListDetailPresenter;
import com.welraria.zbnote.mvp.ui.adapter.RecentCollectAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.widget.DialogShare;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CollectListDetailActivity extends BaseActivity<CollectListDetailPresenter> implements CollectListDetailContract.View, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * True while manage mode is on; only the tv_right click switches it, and it decides whether a
     * record tap toggles selection or opens the record.
     */
    boolean isbianji = false;
    /**
     * Collection id read from the launching intent (0 when absent) and sent with every page query.
     */
    long sfid;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    RecentCollectAdapter adapter;
    /**
     * Backing list of the adapter; queryList clears it for page 1 and appends to it for later
     * pages, so the adapter always sees this same instance.
     */
    List<RencentCollectBean.RecordsBean> list;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_yidong)
    TextView tvYidong;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.tv_share)
    TextView tvShare;
    DialogShare dialogShare;
    /**
     * One-based page number; onRefresh and COLLECT_UPDATE reset it to 1, onLoadMore adds 1, and
     * queryList and error branch on whether it is 1.
     */
    int page = 1;
    /**
     * Reused buffer of checked records, refilled by the cancel and share clicks; cancleSuccess
     * removes exactly these from list, so it must still hold the cancelled selection when that
     * callback arrives.
     */
    List<RencentCollectBean.RecordsBean> list1 = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCollectListDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collect_list_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvRight.setText("管理");
        sfid = getIntent().getLongExtra("sfid", 0);
        mPresenter.queryList(sfid, page);
        title.setText("" + getIntent().getStringExtra("title"));
        list = new ArrayList<>();
        adapter = new RecentCollectAdapter(list);
        smartfreshlayout.setOnRefreshListener(this);
        smartfreshlayout.setOnLoadMoreListener(this);
        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        recycleview.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));
        // Clicks on an item's own checkbox arrive after the box has toggled, so its new state is
        // copied into the record; select-all is then set only when every record is checked, e.g. 3
        // of 4 checked leaves it off, and unchecking any record clears it.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.checkbox) {
                CheckBox checkbox = view.findViewById(R.id.checkbox);
                if (checkbox.isChecked()) {
                    list.get(position).setCheck(true);
                    boolean ischeck = true;
                    for (RencentCollectBean.RecordsBean bean : list) {
                        if (!bean.isCheck()) {
                            ischeck = false;
                        }
                    }
                    this.checkbox.setChecked(ischeck);
                } else {
                    list.get(position).setCheck(false);
                    if (this.checkbox.isChecked()) {
                        this.checkbox.setChecked(false);
                    }
                }
            }

        });
        // Whole-item taps: in manage mode they toggle the record's flag and update select-all as
        // the checkbox handler does, then push the flag to the item's checkbox by hand because the
        // adapter is not notified; otherwise the record opens only when
        // ActivityUtils.isFastClick() returns true.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isbianji) {
                if (list.get(position).isCheck()) {
                    list.get(position).setCheck(false);
                    if (checkbox.isChecked()) {
                        checkbox.setChecked(false);
                    }
                } else {
                    list.get(position).setCheck(true);
                    boolean ischeck = true;
                    for (RencentCollectBean.RecordsBean bean : list) {
                        if (!bean.isCheck()) {
                            ischeck = false;
                        }
                    }
                    checkbox.setChecked(ischeck);
                }
                CheckBox checkbox = view.findViewById(R.id.checkbox);
                checkbox.setChecked(list.get(position).isCheck());
            } else {
                if (ActivityUtils.isFastClick()) {
                    gotoPaint(list.get(position).getPageAddress(), list.get(position).getRecordSfid());
                }
            }
        });
    }

    /**
     * Rebuilds a PageCoverBean record from stored FormInfo rows and opens it. The row is found by
     * the composite key "pageAddress,recordSfid", e.g. "A" and 55 give "A,55"; if no row matches,
     * nothing happens.
     */
    public void gotoPaint(String currenPageAddress, long recordSfid) {
        List<FormInfo> formInfoList = SQLite.select().from(FormInfo.class).where(FormInfo_Table.pageAddress.is(currenPageAddress + "," + recordSfid)).queryList();
        if (formInfoList.size() == 0) {
            return;
        } else {
            // Every row of the same record becomes one of its pages, in query order; sizes,
            // recognition flag, filing flag and formSfid come from the first matching row.
            List<FormInfo> formInfos = SQLite.select().from(FormInfo.class).where(FormInfo_Table.sfid.is(recordSfid)).queryList();
            PageCoverBean.RecordsBean bean = new PageCoverBean.RecordsBean();
            bean.setRequireRegonize(formInfoList.get(0).getRequireRegonize());
            List<PageCoverBean.RecordsBean.PagesBean> pagesBeans = new ArrayList<>();
            bean.setSfid(formInfoList.get(0).getSfid()+"");
            for (FormInfo formInfo : formInfos) {
                PageCoverBean.RecordsBean.PagesBean pagesBean = new PageCoverBean.RecordsBean.PagesBean();
                // Stored addresses carry the record suffix, so only the part before the first
                // comma is kept, e.g. "A,55" becomes "A".
                pagesBean.setPageAddress(formInfo.getPageAddress().split(",")[0]);
                pagesBean.setPageUrl(formInfo.getPageUrl());
                pagesBean.setPageName(formInfo.getPageName());
                pagesBean.setPage(formInfo.getPage());
                pagesBean.setTag(formInfo.getTag());
                pagesBeans.add(pagesBean);
            }
            bean.setPages(pagesBeans);
            bean.setPrintHeight(formInfoList.get(0).getPrintHeight());
            bean.setPrintWidth(formInfoList.get(0).getPrintWidth());
            bean.setPageWidth(formInfoList.get(0).getPageWidth());
            bean.setPageHeight(formInfoList.get(0).getPageHeight());
            bean.setFiling(formInfoList.get(0).getFiling());
            // Throws NumberFormatException if the stored formSfid is not a decimal number.
            bean.setFormSfid(Long.parseLong(formInfoList.get(0).getFormSfid()));
            EventBus.getDefault().post(new UpdateEvent(UpdateEvent.KILLING_PAINT));
            // A filing value of "1" opens the filled-record detail with the whole bean; any other
            // value opens PaintActivity with only the record sfid and the page address as passed
            // in.
            if (bean.getFiling().equals("1")) {
                Intent intent = new Intent(this, FillingRecordDetailActivity.class);
                intent.putExtra("WritingRecordListBean", bean);
                intent.putExtra("pageAddress", currenPageAddress);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, PaintActivity.class);
                intent.putExtra("recordSfid", bean.getSfid());
                intent.putExtra("currenPageAddress", currenPageAddress);
                startActivity(intent);
            }
        }
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 null
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent 携带有跳转信息的 {@link Intent}, 不能为 null
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载对话框
     */
    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // CollectListDetailActivity_ViewBinding, searching the window's decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back,R.id.tv_cancle,R.id.tv_right, R.id.checkbox,R.id.tv_fenxiang,R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // By the time the click arrives the select-all box shows its new state, which is
            // copied onto every record; an empty list leaves everything unchanged.
            case R.id.checkbox:
                if (list.size() == 0) {
                    return;
                }
                if (checkbox.isChecked()) {
                    for (RencentCollectBean.RecordsBean bean : list) {
                        bean.setCheck(true);
                    }
                } else {
                    for (RencentCollectBean.RecordsBean bean : list) {
                        bean.setCheck(false);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
                // Collects the checked records into list1 and asks the presenter to cancel them;
                // with none checked it only shows a toast. The share case below collects the same
                // way.
                case R.id.tv_cancle:
                    list1.clear();
                    for (RencentCollectBean.RecordsBean bean: list){
                        if (bean.isCheck()){
                            list1.add(bean);
                        }
                    }
                    if (list1.size()==0){
                        ToastUtils.showShort("请选择需要取消收藏的记录");
                        return;
                    }
                    mPresenter.cancleList(list1);
                break;
                // Toggles manage mode: the bottom bar and the adapter's selection display follow
                // isbianji, while existing check flags are kept when leaving the mode.
                case R.id.tv_right:
                    if (isbianji) {
                        tvRight.setText("管理");
                        isbianji = false;
                        llBottom.setVisibility(View.GONE);
                        adapter.setBinji(false);
                    } else {
                        tvRight.setText("取消");
                        llBottom.setVisibility(View.VISIBLE);
                        adapter.setBinji(true);
                        isbianji = true;
                    }
                break;
                case R.id.tv_share:
                    list1.clear();
                    for (RencentCollectBean.RecordsBean bean: list){
                        if (bean.isCheck()){
                            list1.add(bean);
                        }
                    }
                    if (list1.size()==0){
                        ToastUtils.showShort("请选择需要分享的收藏记录");
                        return;
                    }
                    mPresenter.addRecordShare(list1);
                break;
        }
    }

    /**
     * Presenter callback with one page of records. A null refresh layout means the views were
     * already unbound, so the result is dropped. Page 1 replaces list and stops the refresh
     * animation; later pages append.
     */
    @Override
    public void queryList(RencentCollectBean dataList) {
        if (smartfreshlayout==null){
            return;
        }
        if (page == 1) {
            smartfreshlayout.finishRefresh();
            list.clear();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        if (dataList.getRecords().size() > 0) {
            for (RencentCollectBean.RecordsBean bean : dataList.getRecords()) {
                // New records take the select-all state, so loading more while everything is
                // selected keeps the whole list selected.
                bean.setCheck(checkbox.isChecked());
                list.add(bean);
            }
        }
        if (list.size() > 0) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        // A page shorter than 10 is taken as the last one, e.g. 7 records on page 3 disables
        // further load-more, while exactly 10 leaves it enabled.
        if (dataList.getRecords().size() < 10) {
            smartfreshlayout.finishLoadMore();
            smartfreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only stops the indicator that matches the request; list is left as it was, and a failed
     * later page is stepped back so the next load-more asks for it again.
     */
    @Override
    public void error() {
        if (page == 1) {
            smartfreshlayout.finishRefresh();
        } else {
            page = page - 1;
            smartfreshlayout.finishLoadMore();
        }
    }

    /**
     * Drops the records held in list1 locally, then posts COLLECT_UPDATE, which update() answers
     * with a reload from page 1 whenever this activity is subscribed.
     */
    @Override
    public void cancleSuccess() {
        list.removeAll(list1);
        checkbox.setChecked(false);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.COLLECT_UPDATE));
    }

    /**
     * Shows the share dialog for the returned link; a null result shows nothing. Type 0 maps to a
     * last shareToWX argument of 0 and any other type to 1, and either choice closes the dialog.
     */
    @Override
    public void addRecordShareSuccess(ShareResultBean bean) {
        if (bean!=null){
            dialogShare=new DialogShare(this, R.style.DialogStyle);
            dialogShare.show();
            dialogShare.setClicklistener(new DialogShare.ClickListenerInterface() {
                @Override
                public void doConfirm(int type) {
                    if(type==0)
                    {//分享到微信会话
                        WXManager.getInstance(CollectListDetailActivity.this).shareToWX(bean.getUrl(),bean.getTitle(),bean.getDescription(),0);
                    }else
                    {//分享到朋友圈
                        WXManager.getInstance(CollectListDetailActivity.this).shareToWX(bean.getUrl(),bean.getTitle(),bean.getDescription(),1);
                    }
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before asking, so queryList appends the answer instead of replacing
        // list.
        page = page + 1;
        mPresenter.queryList(sfid, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.queryList(sfid, page);
    }

    /**
     * Every resource lookup resets the configuration to defaults, which among other things sets
     * the font scale to 1, so text sizes do not follow the system font setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Runs on the main thread; COLLECT_UPDATE from any sender reloads the first page, and other
     * tags are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void update(UpdateEvent event) {
        if (event.getTag().equals(UpdateEvent.COLLECT_UPDATE)) {
            page = 1;
            mPresenter.queryList(sfid, page);
        }
    }
}

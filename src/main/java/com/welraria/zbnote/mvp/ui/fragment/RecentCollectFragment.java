/*
 * Shows records fetched through the presenter in a two-column paged grid with pull-to-refresh and
 * load-more, and lets records be selected so they can be passed to cancleList or addRecordShare.
 * The int page drives paging. onRefresh and a COLLECT_UPDATE event reset it to 1, onLoadMore
 * raises it, and queryList and error read it to decide whether to replace or append and which
 * refresh state to close. Selection is held in each record's check flag, which the item listeners
 * and onViewClicked keep in step with the header checkbox. While isBianji is true (set by
 * updateUi), tapping an item toggles its selection; otherwise the tap opens the record through
 * gotoPaint.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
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
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.bean.ShareResultBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.di.component.DaggerRecentCollectComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.RecentCollectContract;
import com.welraria.zbnote.mvp.presenter.RecentCollectPresenter;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.mvp.ui.adapter.RecentCollectAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.utls.WXManager;
import com.welraria.zbnote.widget.DialogShare;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RecentCollectFragment extends BaseFragment<RecentCollectPresenter> implements RecentCollectContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    /**
     * Page number for the next request. It starts at 1, and queryList treats 1 as "replace the
     * list" and any higher value as "append".
     */
    int page = 1;
    RecentCollectAdapter adapter;
    /**
     * The adapter is built on this instance in initData, so it is only ever cleared or added to
     * and never reassigned; reassigning it would detach it from the grid.
     */
    List<RencentCollectBean.RecordsBean> list;
    boolean isBianji = false;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Scratch list of selected records, rebuilt on each tv_cancle or tv_share click; cancleSuccess
     * removes whatever it holds at that moment.
     */
    List<RencentCollectBean.RecordsBean> list1 = new ArrayList<>();

    public static RecentCollectFragment newInstance() {
        RecentCollectFragment fragment = new RecentCollectFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, and injects mPresenter
        // through RecentCollectFragment_MembersInjector.
        DaggerRecentCollectComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_collect, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment is its own load-more and refresh listener, and the first page is requested
        // right away with page still 1.
        smartfreshlayout.setOnLoadMoreListener(this);
        smartfreshlayout.setOnRefreshListener(this);
        mPresenter.queryList(page);

        list = new ArrayList<>();
        adapter = new RecentCollectAdapter(list);
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleview.setAdapter(adapter);
        // The empty layout is shown whenever list has no items, for example after a refresh that
        // returns zero records.
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.layout_empty, null));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on an item's own checkbox are handled; by the time this runs, the
                // checkbox has already switched state, so isChecked gives the new value.
                if (view.getId() == R.id.checkbox) {
                   CheckBox  cb = view.findViewById(R.id.checkbox);
                    if (cb.isChecked()) {
                        list.get(position).setCheck(true);
                        // The header checkbox ends up checked only if every record is checked. For
                        // example, with three records of which two are checked, checking the third
                        // sets flag to true.
                        boolean flag = true;
                        for (RencentCollectBean.RecordsBean bean : list) {
                            if (!bean.isCheck()) {
                                flag = false;
                            }
                        }
                        checkbox.setChecked(flag);
                    } else {
                        // Unchecking any single record always clears the header checkbox.
                        list.get(position).setCheck(false);
                        if (checkbox.isChecked()) {
                            checkbox.setChecked(false);
                        }
                    }

                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside isBianji mode a tap opens the record instead of selecting it.
                if (isBianji) {
                    if (list.get(position).isCheck()) {
                        list.get(position).setCheck(false);
                        if (checkbox.isChecked()) {
                            checkbox.setChecked(false);
                        }
                    } else {
                        list.get(position).setCheck(true);
                        boolean flag = true;
                        for (RencentCollectBean.RecordsBean bean : list) {
                            if (!bean.isCheck()) {
                                flag = false;
                            }
                        }
                        checkbox.setChecked(flag);
                    }
                    // The data flag has already been toggled, so the item's own checkbox is set
                    // from it to match.
                    CheckBox  cb = view.findViewById(R.id.checkbox);
                    cb.setChecked(list.get(position).isCheck());
                } else {
                    // gotoPaint is called only when ActivityUtils.isFastClick returns true.
                    if (ActivityUtils.isFastClick()) {
                        gotoPaint(list.get(position).getPageAddress(), list.get(position).getRecordSfid());
                    }
                }
            }
        });


    }

    /**
     * Looks up the local FormInfo row whose pageAddress equals the page address joined to the id
     * by a comma (for "A" and 42 that is "A,42"). If no row matches, nothing happens. Otherwise it
     * builds a PageCoverBean.RecordsBean from that row and from every row with the same sfid, and
     * opens one of two activities.
     */
    public void gotoPaint(String pageAddress, long id) {
        String pageAdd = pageAddress;
        List<FormInfo> tringList = SQLite.select().
                from(FormInfo.class)
                .where(FormInfo_Table.pageAddress.is(pageAdd + "," + id))
                .queryList();
        if (tringList.size() == 0) {

        } else {


            // All pages stored under the record id, each of which becomes one PagesBean.
            List<FormInfo> formList = SQLite.select().
                    from(FormInfo.class)
                    .where(FormInfo_Table.sfid.is(id))
                    .queryList();

            PageCoverBean.RecordsBean bean = new PageCoverBean.RecordsBean();
            // Recognition flag, sizes, filing flag and form id are taken from the first exact
            // match only.
            bean.setRequireRegonize(tringList.get(0).getRequireRegonize());
            List<PageCoverBean.RecordsBean.PagesBean> list = new ArrayList<>();
            bean.setSfid("" + tringList.get(0).getSfid());
            for (FormInfo infoInfo : formList) {
                PageCoverBean.RecordsBean.PagesBean pagesBean = new PageCoverBean.RecordsBean.PagesBean();
                // Stored addresses carry the ",id" suffix, so only the part before the first comma
                // is kept, for example "A,42" becomes "A".
                String pageAddres1[] = infoInfo.getPageAddress().split(",");
                pagesBean.setPageAddress(pageAddres1[0]);
                pagesBean.setPageUrl(infoInfo.getPageUrl());
                pagesBean.setPage(infoInfo.getPage());
                pagesBean.setPageName(infoInfo.getPageName());
                pagesBean.setTag(infoInfo.getTag());
                list.add(pagesBean);
            }
            bean.setPages(list);
            bean.setPrintHeight(tringList.get(0).getPrintHeight());
            bean.setPrintWidth(tringList.get(0).getPrintWidth());
            bean.setPageWidth(tringList.get(0).getPageWidth());
            bean.setPageHeight(tringList.get(0).getPageHeight());
            bean.setFiling(tringList.get(0).getFiling());
            bean.setFormSfid(Long.parseLong(tringList.get(0).getFormSfid()));
            // KILLING_PAINT is posted before the new activity is started, so its subscribers
            // receive it first.
            EventBus.getDefault().post(new UpdateEvent(UpdateEvent.KILLING_PAINT));
            // A filing value of "1" opens FillingRecordDetailActivity with the whole bean. Any
            // other value opens PaintActivity with only the record sfid, and both receive the
            // plain page address.
            if (bean.getFiling().equals("1")) {
                Intent intent1 = new Intent(getActivity(), FillingRecordDetailActivity.class);
                intent1.putExtra("WritingRecordListBean", bean);
                intent1.putExtra("pageAddress", pageAdd);
                startActivity(intent1);
            } else {
                Intent intent = new Intent(getActivity(), PaintActivity.class);
                intent.putExtra("recordSfid", bean.getSfid());
                intent.putExtra("currenPageAddress", pageAdd);
                startActivity(intent);
            }
        }
    }


    /**
     * This view shows no loading indicator; showLoading and hideLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message, then shows it as a snackbar.
     */
    @Override
    public void showMessage(String message) {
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

    }

    @Override
    public void queryList(RencentCollectBean bean) {
        if (smartfreshlayout == null) {
            return;
        }
        // On page 1 the refresh spinner is closed and old records are dropped; on any later page
        // the new records are appended.
        if (page == 1) {
            smartfreshlayout.finishRefresh();
            list.clear();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        if (bean.getRecords().size() > 0) {
            for (RencentCollectBean.RecordsBean bean1 : bean.getRecords()) {
                // New records take the header checkbox's state, so they arrive already selected
                // while select-all is on.
                bean1.setCheck(checkbox.isChecked());
                list.add(bean1);
            }
        }

        // A page smaller than 10 is taken as the last one. For example, 7 records ends load-more
        // with no more data, while exactly 10 leaves it enabled.
        if (bean.getRecords().size() < 10) {
            smartfreshlayout.finishLoadMore();
            smartfreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes whichever spinner page implies. On a later page it steps page back, so a failed load
     * of page 3 leaves page at 2.
     */
    @Override
    public void error() {
        if (page == 1) {
            smartfreshlayout.finishRefresh();
        } else {
            smartfreshlayout.finishLoadMore();
            page--;
        }
    }

    /**
     * Drops the records gathered in list1 and clears select-all, then posts COLLECT_UPDATE, the
     * tag that update in this class handles by reloading from page 1.
     */
    @Override
    public void cancleSuccess() {
        list.removeAll(list1);
        checkbox.setChecked(false);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.COLLECT_UPDATE));
    }

    @Override
    public void addRecordShareSuccess(ShareResultBean bean) {
        if (bean != null) {
            dialogShare = new DialogShare(getActivity(), R.style.DialogStyle);
            dialogShare.show();
            dialogShare.setClicklistener(new DialogShare.ClickListenerInterface() {
                @Override
                public void doConfirm(int type) {
                    if (type == 0) {
                        WXManager.getInstance(getActivity()).shareToWX(bean.getUrl(), bean.getTitle(), bean.getDescription(), 0);
                    } else {
                        WXManager.getInstance(getActivity()).shareToWX(bean.getUrl(), bean.getTitle(), bean.getDescription(), 1);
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
    public void setData(Object data) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the response arrives. A failed load steps it back in
        // error, so the next load-more requests that page again.
        page++;
        mPresenter.queryList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so that queryList replaces the list.
        page = 1;
        mPresenter.queryList(page);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUi(UpdateEvent event) {
        if (event.getTag().equals(UpdateEvent.COLLECT_BIANJI)) {
            llBottom.setVisibility(View.VISIBLE);
            adapter.setBinji(true);
            isBianji = true;
        } else if (event.getTag().equals(UpdateEvent.COLLECT_CANCLE)) {
            adapter.setBinji(false);
            isBianji = false;
            llBottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.checkbox, R.id.tv_cancle, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The header checkbox has already toggled by the time this runs, and its new state is
            // copied to every record. With an empty list nothing is done.
            case R.id.checkbox:
                if (list.size() == 0) {
                    return;
                }
                //点击了全选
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
            case R.id.tv_cancle:
                //取消收藏
                list1.clear();
                for (RencentCollectBean.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        list1.add(bean);
                    }
                }
                if (list1.size() == 0) {
                    ToastUtils.showShort("请选择需要取消收藏的记录");
                    return;
                }
                mPresenter.cancleList(list1);
                break;
            case R.id.tv_share:
                //分享
                list1.clear();
                for (RencentCollectBean.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        list1.add(bean);
                    }
                }
                if (list1.size() == 0) {
                    ToastUtils.showShort("请选择需要分享的收藏记录");
                    return;
                }
                mPresenter.addRecordShare(list1);


                break;
        }

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void update(UpdateEvent event){
        if (event.getTag().equals(UpdateEvent.COLLECT_UPDATE)) {
            page = 1;
            mPresenter.queryList(page);
        }
    }

    /**
     * Holds the most recently opened share dialog so that its listener can dismiss it.
     */
    DialogShare dialogShare;
}

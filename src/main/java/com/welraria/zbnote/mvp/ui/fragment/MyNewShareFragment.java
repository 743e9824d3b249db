/*
 * Shows the user's shares as a paged, pull-to-refresh list and lets them cancel, restore or delete
 * them in an edit mode. initData builds MyShareAdapter over the shared `list`, asks the presenter
 * for page 1 and registers this fragment for refresh and load-more. The presenter answers through
 * getShareList, onError, cancleSuccess and deleteSuccess, which change `list` in place and redraw
 * the adapter. An UpdateEvent switches edit mode (isBianji): the bottom bar appears and row taps
 * select a single record instead of opening it in WebActivity. The two bottom buttons gather the
 * checked records into list1, which the presenter acts on and deleteSuccess later removes from
 * `list`.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.di.component.DaggerMyNewShareComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.MyNewShareContract;
import com.welraria.zbnote.mvp.presenter.MyNewSharePresenter;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import com.welraria.zbnote.mvp.ui.adapter.MyShareAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the contract's View and as both SmartRefresh listeners; initData registers this instance
 * for refresh and load-more.
 */
public class MyNewShareFragment extends BaseFragment<MyNewSharePresenter> implements MyNewShareContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_cancle)
    RelativeLayout rlCancle;
    /**
     * Current page number, starting at 1: onRefresh resets it to 1, onLoadMore raises it before
     * requesting, and onError lowers it after a failed load-more; getShareList checks for 1 to
     * choose between replacing and appending.
     */
    int page = 1;
    MyShareAdapter adapter;
    /**
     * Backing list handed to the adapter; it is only mutated in place (cleared, appended,
     * removed), so the adapter sees each change after notifyDataSetChanged.
     */
    List<MyShareBean.RecordsBean> list;
    DeleteCollectTipDialog deleteCollectTipDialog;
    /**
     * Checked records gathered by the last button tap; kept as a field because the delete dialog's
     * confirm callback and deleteSuccess read it later, and each new tap clears and refills it.
     */
    List<MyShareBean.RecordsBean> list1 = new ArrayList<>();
    /**
     * Display type read from the arguments and passed to the adapter's constructor.
     */
    int type = 0;

    /**
     * Stores type in the arguments bundle so initData can read it with getArguments(); a fragment
     * made any other way has no arguments and fails at that read.
     */
    public static MyNewShareFragment newInstance(int type) {
        MyNewShareFragment fragment = new MyNewShareFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects the presenter
     * into mPresenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyNewShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_new_share, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Read before the adapter is built, because the adapter takes the type in its constructor.
        type = getArguments().getInt("type");
        adapter = new MyShareAdapter(list, type);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapter);
        // The adapter shows this layout whenever the list is empty.
        View  inflate = View.inflate(getActivity(), R.layout.layout_empty, null);
        adapter.setEmptyView(inflate);
        adapter.notifyDataSetChanged();

        // First request; the answer arrives through getShareList with page still 1, so it replaces
        // the list.
        mPresenter.getShareList(page);
        smartfreshlayout.setOnLoadMoreListener(this);
        smartfreshlayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the checkbox child is handled; by the time this runs the tap has already
                // toggled it, so isChecked gives the new state.
                if (view.getId() == R.id.checkbox) {
                    CheckBox cb = view.findViewById(R.id.checkbox);
                    // Single selection: only the tapped item stays checked
                    if (cb.isChecked()) {
                        for (MyShareBean.RecordsBean o : list) {
                            o.setCheck(false);
                        }
                        list.get(position).setCheck(true);
                        // The bottom button label follows the selected record's expireFlag, one
                        // text for "1" and another for anything else; cancleSuccess flips that
                        // flag, so the same button serves both directions.
                        if (list.get(position).getExpireFlag().equals("1")) {
                            tvCancle.setText("恢复分享");
                        } else {
                            tvCancle.setText("取消分享");
                        }
                    } else {
                        for (MyShareBean.RecordsBean o : list) {
                            o.setCheck(false);
                        }
                    }

                    // Redraws every row, since rows other than the tapped one may have just been
                    // unchecked.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
           // In edit mode a row tap toggles selection with the same single-selection rule as the
           // checkbox, using the stored flag rather than a widget state.
           if (isBianji)     {
               if (!list.get(position).isCheck()) {
                   for (MyShareBean.RecordsBean o : list) {
                       o.setCheck(false);
                   }
                   list.get(position).setCheck(true);
                   if (list.get(position).getExpireFlag().equals("1")) {
                       tvCancle.setText("恢复分享");
                   } else {
                       tvCancle.setText("取消分享");
                   }
               } else {
                   for (MyShareBean.RecordsBean o : list) {
                       o.setCheck(false);
                   }
               }

               adapter.notifyDataSetChanged();

           }else {


               // Outside edit mode, a record whose expireFlag is "1" only shows a toast and is not
               // opened.
               if (list.get(position).getExpireFlag().equals("1")){
                   ToastUtils.showShort("分享已失效无法查看详情，请恢复后重试");
               }else {
                   // Returns without opening anything when ActivityUtils.isFastClick() is false.
                   if (!ActivityUtils.isFastClick()) {

                       return;
                   }
                   // Opens the record's webUrl in WebActivity under a fixed title.
                   Intent intent1 = new Intent(getActivity(), WebActivity.class);
                   intent1.putExtra("title", "动态笔迹分享");
                   intent1.putExtra("url", list.get(position).getWebUrl());
                   startActivity(intent1);
               }
           }
            }
        });
    }
    /**
     * Edit-mode flag set and cleared only by updateUi; it decides what a row tap does.
     */
    boolean isBianji=false;

    /**
     * Both buttons first collect every checked record into list1; with nothing checked a toast is
     * shown and no request is sent.
     */
    @OnClick({R.id.rl_cancle, R.id.rl_delete})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_cancle: {
                list1.clear();
                for (MyShareBean.RecordsBean o : list) {
                    if (o.isCheck() == true) {
                        list1.add(o);
                    }

                }
                if (list1.size() == 0) {
                    ToastUtils.showShort("请选择需要取消分享的内容");
                    return;
                }

                // Cancelling is sent without a prompt; the result comes back through
                // cancleSuccess.
                mPresenter.cancleShare(list1);
            }
            break;
            case R.id.rl_delete: {
                list1.clear();
                for (MyShareBean.RecordsBean o : list) {
                    if (o.isCheck() == true) {
                        list1.add(o);
                    }

                }
                if (list1.size() == 0) {

                    ToastUtils.showShort("请选择需要删除的内容");
                    return;
                }


                // The dialog is created on first use and reused afterwards; its listener is set
                // again on each tap.
                if (deleteCollectTipDialog == null) {
                    deleteCollectTipDialog = new DeleteCollectTipDialog(getActivity(), R.style.DialogStyle, "删除后，分享数据将无法恢复，确定删除？");
                }
                deleteCollectTipDialog.show();
                deleteCollectTipDialog.setClicklistener(new DeleteCollectTipDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Reads list1 when confirm is pressed, so it sends what the latest tap
                        // collected.
                        mPresenter.deleteShare(list1);
                        deleteCollectTipDialog.dismiss();
                    }

                    @Override
                    public void doCancle() {

                        deleteCollectTipDialog.dismiss();
                    }
                });
            }
            break;
        }
    }

    /**
     * EventBus subscriber run on the main thread: SHARE_BIANJI turns edit mode on with the bottom
     * bar visible, SHARE_CANCLE turns it off and hides the bar, and any other tag does nothing.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUi(UpdateEvent updateEvent) {
        if (updateEvent.getTag().equals(UpdateEvent.SHARE_BIANJI)) {
            llBottom.setVisibility(View.VISIBLE);
            adapter.setBianji(true);
            isBianji=true;
        }

        else if (updateEvent.getTag().equals(UpdateEvent.SHARE_CANCLE)) {
            adapter.setBianji(false);
            isBianji=false;
            llBottom.setVisibility(View.GONE);

        }


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message through checkNotNull before showing it as a snackbar.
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
    public void setData(Object data) {

    }

    /**
     * Receives one page: it returns early once the refresh layout is unbound, and treats a null
     * record list like a failed request.
     */
    @Override
    public void getShareList(MyShareBean myShareBean) {
        if (smartfreshlayout == null) {
            return;
        }
        if (myShareBean.getRecords() == null) {
            onError();
            return;
        }
        // Page 1 replaces the list and ends the refresh spinner; later pages append after the
        // existing rows.
        if (page == 1) {
            list.clear();
            smartfreshlayout.finishRefresh();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        list.addAll(myShareBean.getRecords());
        // A page of fewer than 10 records is taken as the last, e.g. page 3 returning 7 records
        // marks no more data and load-more stops; a full page of 10 leaves load-more open.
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
        // Toggle the expire flag of the checked items and clear their selection
        for (MyShareBean.RecordsBean o : list) {
            if (o.isCheck()) {
                // Any flag other than "0" becomes "0", so "1" and unexpected values are treated
                // alike.
                if (o.getExpireFlag().equals("0")) {
                    o.setExpireFlag("1");
                    o.setCheck(false);
                } else {
                    o.setExpireFlag("0");
                    o.setCheck(false);
                }
            }

        }
        adapter.notifyDataSetChanged();
    }



    @Override
    public void deleteSuccess() {
        // Removes from the list each record that equals one in list1, the set sent with the delete
        // request.
        list.removeAll(list1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        if (smartfreshlayout == null) {
            return;
        }
        // Stops the spinner. On a failed load-more, page is stepped back, so the next
        // load-more requests that page again.
        if (page == 1) {
            smartfreshlayout.finishRefresh();
        } else {
            page--;
            smartfreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Raised before the request so that onError can step it back if this page fails.
        page++;
        mPresenter.getShareList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Back to the first page, so the answer replaces the list instead of appending to it.
        page = 1;
        mPresenter.getShareList(page);
    }


}

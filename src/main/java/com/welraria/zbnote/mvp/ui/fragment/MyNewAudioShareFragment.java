/*
 * Shows the user's shared audio records as a paged, pull-to-refresh list, lets one record be
 * selected, and sends delete or cancel/restore requests for it through the presenter. initData
 * builds the adapter over list and asks for page 1. The presenter answers through getShareList or
 * onError, which stop the refresh layout's spinner and keep page in step with what was loaded. An
 * UpdateEvent switches isBianji and the bottom bar, which changes row taps from opening the
 * share's web page to selecting a row. The presenter's success callbacks then update list in place
 * and redraw it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.welraria.zbnote.bean.AudioShareResult;
import com.welraria.zbnote.di.component.DaggerMyNewAudioShareComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.MyNewAudioShareContract;
import com.welraria.zbnote.mvp.presenter.MyNewAudioSharePresenter;
import com.welraria.zbnote.mvp.ui.activity.WebActivity;
import com.welraria.zbnote.mvp.ui.adapter.MyAudioShareAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyNewAudioShareFragment extends BaseFragment<MyNewAudioSharePresenter> implements MyNewAudioShareContract.View, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Records shown by the adapter. The same instance is handed to MyAudioShareAdapter, so it is
     * always changed in place and followed by notifyDataSetChanged, never replaced.
     */
    List<AudioShareResult.RecordsBean> list;
    /**
     * Page last requested: starts at 1, is reset by onRefresh and is advanced by onLoadMore.
     */
    int page = 1;
    MyAudioShareAdapter adapter;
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
     * Checked records, collected again on each delete or cancel click. It is a field because
     * deleteSuccess later removes exactly these records from list.
     */
    List<AudioShareResult.RecordsBean> list1 = new ArrayList<>();
    /**
     * Read from the "type" argument set by newInstance and passed to the adapter.
     */
    int type = 0;
    /**
     * True between the SHARE_BIANJI and SHARE_CANCLE events; it decides whether a row tap selects
     * the row or opens the share.
     */
    boolean isBianji = false;
    /**
     * Created on the first delete click that has a selection, then reused.
     */
    DeleteCollectTipDialog deleteCollectTipDialog;

    /**
     * Stores status under "type" in the arguments bundle, which initData reads back, so the value
     * survives the fragment being re-created.
     */
    public static MyNewAudioShareFragment newInstance(int status) {
        MyNewAudioShareFragment fragment = new MyNewAudioShareFragment();
        Bundle args = new Bundle();
        args.putInt("type", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which fills
        // mPresenter through MyNewAudioShareFragment_MembersInjector.
        DaggerMyNewAudioShareComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_new_audio_share, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // list must exist before the adapter is built on it, because the adapter and the presenter
        // callbacks share this one instance.
        list = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        type = getArguments().getInt("type");
        adapter = new MyAudioShareAdapter(list, type);
        recycleview.setLayoutManager(llm);
        recycleview.setAdapter(adapter);
        // The empty view is shown whenever list has no records, including before the first page
        // arrives.
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.layout_empty, null));
        adapter.notifyDataSetChanged();
        mPresenter.getShareList(page);
        smartfreshlayout.setOnLoadMoreListener(this);
        smartfreshlayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.checkbox:
                        // The checkbox has already changed state when this runs. Checked means the
                        // user just selected this row, so every other row is cleared first and at
                        // most one record stays checked.
                        CheckBox checkbox = view.findViewById(R.id.checkbox);
                        if (checkbox.isChecked()) {
                            for (AudioShareResult.RecordsBean recordsBean : list) {
                                recordsBean.setCheck(false);
                            }
                            list.get(position).setCheck(true);
                            // The bottom label follows the selected record: expireFlag "1" offers
                            // restoring the share, and any other value offers cancelling it. The
                            // same button sends cancleShare in both cases.
                            if (list.get(position).getExpireFlag().equals("1")) {
                                tvCancle.setText("恢复分享");
                            } else {
                                tvCancle.setText("取消分享");
                            }
                        } else {
                            // Unchecking the selected row leaves no row selected.
                            for (AudioShareResult.RecordsBean recordsBean : list) {
                                recordsBean.setCheck(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // In isBianji mode a row tap works like the checkbox. Tapping an unchecked row
                // moves the single selection to it, and tapping the checked row clears the
                // selection.
                if (isBianji) {
                    if (!list.get(position).isCheck()) {
                        for (AudioShareResult.RecordsBean recordsBean : list) {
                            recordsBean.setCheck(false);
                        }
                        list.get(position).setCheck(true);
                        if (list.get(position).getExpireFlag().equals("1")) {
                            tvCancle.setText("恢复分享");
                        } else {
                            tvCancle.setText("取消分享");
                        }
                    } else {
                        for (AudioShareResult.RecordsBean recordsBean : list) {
                            recordsBean.setCheck(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside that mode a tap opens the record's webUrl in WebActivity. A record
                    // with expireFlag "1" only shows a toast.
                    if (list.get(position).getExpireFlag().equals("1")) {
                        ToastUtils.showShort("分享已失效无法查看详情，请恢复后重试");
                        return;
                    }
                    if (ActivityUtils.isFastClick()) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("title", "有声笔迹分享");
                        intent.putExtra("url", list.get(position).getWebUrl());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Both buttons first copy the checked records into list1 and stop with a toast when none is
     * checked. With the single-selection rule above, list1 normally holds one record.
     */
    @OnClick({R.id.rl_delete, R.id.rl_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delete:
                list1.clear();
                for (AudioShareResult.RecordsBean recordsBean : list) {
                    if (recordsBean.isCheck()) {
                        list1.add(recordsBean);
                    }
                }
                if (list1.size() == 0) {
                    ToastUtils.showShort("请选择需要删除的内容");
                    return;
                }
                if (deleteCollectTipDialog == null) {
                    deleteCollectTipDialog = new DeleteCollectTipDialog(getActivity(), R.style.DialogStyle, "删除后，分享数据将无法恢复，确定删除？");
                }
                deleteCollectTipDialog.show();
                // The listener is set again on every click. doConfirm reads list1 when it is
                // tapped, so it sends whatever the latest click collected.
                deleteCollectTipDialog.setClicklistener(new DeleteCollectTipDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        mPresenter.deleteShare(list1);//删除
                        deleteCollectTipDialog.dismiss();
                    }

                    @Override
                    public void doCancle() {
                        deleteCollectTipDialog.dismiss();
                    }
                });
                break;
            // Cancel and restore go through one request. cancleSuccess decides for each record
            // which way its flag turns.
            case R.id.rl_cancle:
                list1.clear();
                for (AudioShareResult.RecordsBean recordsBean : list) {
                    if (recordsBean.isCheck()) {
                        list1.add(recordsBean);
                    }
                }
                if (list1.size() == 0) {
                    ToastUtils.showShort("请选择需要取消分享的内容");
                    return;
                }
                //取消分享 恢复分享
                mPresenter.cancleShare(list1);
                break;
        }
    }

    /**
     * Handles UpdateEvent on the main thread. Only the SHARE_BIANJI and SHARE_CANCLE tags act
     * here: they show or hide the bottom bar and set the adapter and isBianji together. Leaving
     * the mode does not clear the checked flags.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUi(UpdateEvent updateEvent) {
        if (updateEvent.getTag().equals(UpdateEvent.SHARE_BIANJI)) {
            llBottom.setVisibility(View.VISIBLE);
            adapter.setBianji(true);
            isBianji = true;
        } else if (updateEvent.getTag().equals(UpdateEvent.SHARE_CANCLE)) {
            adapter.setBianji(false);
            isBianji = false;
            llBottom.setVisibility(View.GONE);
        }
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

    /**
     * Loading, killMyself and setData do nothing; progress is shown only by the refresh layout.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Takes one page from the presenter. smartfreshlayout is null after the views are unbound, so
     * a late response is dropped. A null records list is handled as a failure. Page 1 replaces the
     * list and ends the refresh, while later pages are appended.
     */
    @Override
    public void getShareList(AudioShareResult result) {
        if (smartfreshlayout == null) {
            return;
        }
        if (result.getRecords() == null) {
            onError();
            return;
        }
        if (page == 1) {
            smartfreshlayout.finishRefresh();
            list.clear();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        list.addAll(result.getRecords());
        // A page with fewer than 10 records is treated as the last one and turns off load-more.
        // For example, 7 records on page 3 stop paging, while exactly 10 leave it on.
        if (result.getRecords().size() < 10) {
            smartfreshlayout.finishLoadMore();
            smartfreshlayout.finishLoadMoreWithNoMoreData();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns expireFlag for each checked record and unchecks it: "0" becomes "1", and any other
     * value becomes "0". A checked record at "1" ends at "0" with nothing selected.
     */
    @Override
    public void cancleSuccess() {
        //循环处理数据
        for (AudioShareResult.RecordsBean recordsBean : list) {
            if (recordsBean.isCheck()) {
                if (recordsBean.getExpireFlag().equals("0")) {
                    recordsBean.setExpireFlag("1");
                    recordsBean.setCheck(false);
                } else {
                    recordsBean.setExpireFlag("0");
                    recordsBean.setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        // Removes the records gathered by the last delete click. This holds only if list1 has not
        // been collected again since the request was sent.
        list.removeAll(list1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops whichever spinner is running. A failed refresh changes nothing, since onRefresh always
     * resets page to 1, while a failed load-more steps page back by one.
     */
    @Override
    public void onError() {
        if (smartfreshlayout == null) {
            return;
        }
        if (page == 1) {
            smartfreshlayout.finishRefresh();
        } else {
            smartfreshlayout.finishLoadMore();
            page = page - 1;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // onError steps page back when the request fails, so the next load-more asks for the same
        // page again.
        page = page + 1;
        mPresenter.getShareList(page);
    }

    /**
     * Pull-to-refresh starts again at page 1, so getShareList clears list before adding the new
     * records.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getShareList(page);
    }
}

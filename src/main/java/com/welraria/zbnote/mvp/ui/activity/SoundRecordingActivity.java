/*
 * Shows a paged list of recordings fetched through the presenter, with an edit mode for selecting
 * entries to rename or delete. initData wires the adapter and refresh listeners and requests page
 * 1. The presenter answers through getList, onError, reNameAudio and deleteSuccess, all of which
 * update the shared list field that the adapter displays. The page field decides whether a result
 * replaces the list (page 1) or is appended to it. Selection is kept in each bean's check flag;
 * after every change the checked entries are gathered again, and the rename button is enabled only
 * when exactly one is checked.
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
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.di.component.DaggerSoundRecordingComponent;
import com.welraria.zbnote.mvp.contract.SoundRecordingContract;
import com.welraria.zbnote.mvp.presenter.SoundRecordingPresenter;
import com.welraria.zbnote.mvp.ui.adapter.MySoundAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;
import com.welraria.zbnote.widget.UpdateCollectNameDialog;

import java.util.ArrayList;
import java.util.List;

public class SoundRecordingActivity extends BaseActivity<SoundRecordingPresenter> implements SoundRecordingContract.View, OnLoadMoreListener, OnRefreshListener {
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
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_mingming)
    TextView tvMingming;
    @BindView(R.id.rl_mingming)
    RelativeLayout rlMingming;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    /**
     * Built over the same list instance, so changing list and calling notifyDataSetChanged is
     * enough to redraw.
     */
    MySoundAdapter adapter;
    //页码
    int page = 1;
    List<RecordListBean.RecordsBean> list;
    /**
     * While true, the bottom bar is shown and row clicks toggle selection instead of opening the
     * player.
     */
    boolean isBianji;
    /**
     * Rebuilt from the check flags after every selection change; only its size is read, to enable
     * or disable renaming.
     */
    List<RecordListBean.RecordsBean> beanList;
    /**
     * Created on the first delete request and reused after that; its click listener is replaced on
     * every show.
     */
    DeleteCollectTipDialog deleteCollectTipDialog;
    UpdateCollectNameDialog dialog;
    /**
     * The entry chosen for renaming and its index. Both are set by the rl_mingming click and must
     * be set before the presenter's reNameAudio callback, which resets them to null and -1.
     */
    RecordListBean.RecordsBean reNameAudio;
    int position = -1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // that initData and the refresh listeners call.
        DaggerSoundRecordingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sound_recording;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("有声笔迹");
        tvRight.setText("编辑");
        list = new ArrayList<>();
        // The adapter holds this same list, so later clear, add and removeAll calls on list are
        // what it displays.
        adapter = new MySoundAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // BaseQuickAdapter shows this view whenever the list holds no items.
        adapter.setEmptyView(View.inflate(this,R.layout.layout_empty,null));
        smartfreshlayout.setOnRefreshListener(this);
        smartfreshlayout.setOnLoadMoreListener(this);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // First request; its result arrives in getList, where page 1 clears the list before
        // filling it.
        mPresenter.getRecordList(page);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //单选框的点击事件
                if (view.getId() == R.id.checkbox) {
                    CheckBox checkbox = view.findViewById(R.id.checkbox);
                    //选中
                    if (checkbox.isChecked()) {
                        list.get(position).setCheck(true);
                        // Example: with 3 rows, 2 of them checked, checking the third leaves isAll
                        // true and ticks the select-all box. With any row still unchecked, the box
                        // is cleared.
                        boolean isAll =true;
                        for (RecordListBean.RecordsBean bean : list) {
                            if(!bean.isCheck()){
                                isAll =false;
                            }
                        }
                        SoundRecordingActivity.this.checkbox.setChecked(isAll);
                    }
                    //未选中
                    else {
                        list.get(position).setCheck(false);
                        // Unchecking any single row means the whole list can no longer be
                        // selected.
                        if (SoundRecordingActivity.this.checkbox.isChecked()) {
                            SoundRecordingActivity.this.checkbox.setChecked(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    beanList = new ArrayList<>();
                    beanList.clear();
                    for (RecordListBean.RecordsBean bean : list) {
                        if (bean.isCheck()) {
                            beanList.add(bean);
                        }
                    }
                    // Exactly one selection enables rename with the dark icon and text. Zero, or
                    // two or more, grey it out and make rl_mingming unclickable.
                    if (beanList.size() == 1) {
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bianji_black), null, null, null);
                        rlMingming.setClickable(true);
                        tvMingming.setTextColor(getResources().getColor(R.color.color_33));
                    } else {
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
                        rlMingming.setClickable(false);
                        tvMingming.setTextColor(getResources().getColor(R.color.text_hint));
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //编辑
                if (isBianji) {
                    //选中
                    if (list.get(position).isCheck()) {
                        list.get(position).setCheck(false);
                        if (checkbox.isChecked()) {
                            checkbox.setChecked(false);
                        }
                    }
                    //未选中
                    else {
                        list.get(position).setCheck(true);
                        //当列表都选中的情况下，那么checkbox也要选中
                        boolean isAll =true;
                        for (RecordListBean.RecordsBean bean : list) {
                            if(!bean.isCheck()){
                                isAll =false;
                            }
                        }
                        checkbox.setChecked(isAll);
                    }
                    adapter.notifyDataSetChanged();
                    beanList = new ArrayList<>();
                    beanList.clear();
                    for (RecordListBean.RecordsBean bean : list) {
                        if (bean.isCheck()) {
                            beanList.add(bean);
                        }
                    }
                    if (beanList.size() == 1) {
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bianji_black), null, null, null);
                        rlMingming.setClickable(true);
                        tvMingming.setTextColor(getResources().getColor(R.color.color_33));
                    } else {
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
                        rlMingming.setClickable(false);
                        tvMingming.setTextColor(getResources().getColor(R.color.text_hint));
                    }
                } else {
                    // Opens the player only when ActivityUtils.isFastClick() returns true, which
                    // gates repeated taps.
                    if (ActivityUtils.isFastClick()) {
                        // Sends the title, sfid and a playback address built from getPlayUrl to
                        // WebActivity.
                        Intent intent = new Intent(SoundRecordingActivity.this, WebActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("sfid", list.get(position).getSfid());
                        intent.putExtra("url", "http://audio.example:8050/playAudio.html?id=" + list.get(position).getPlayUrl());
                        startActivity(intent);
                    }

                }
            }
        });
    }


    @Override
    public Resources getResources() {
        //解决因设置字体大小问题而导致的放大和缩小
        Resources resources = super.getResources();
        // setToDefaults resets fontScale to 1, and applying this on every call cancels the system
        // text-size setting. The drawable and color lookups in the click handlers also go through
        // this method.
        final Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 使用 Snackbar 显示消息
     *
     * @param message 要显示的消息
     */
    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent 携带有跳转信息的 {@link Intent}
     */
    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here instead of being passed on.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void getList(RecordListBean recordListBean) {
        // After unbind the bound fields are null, so a late response is ignored.
        if (smartfreshlayout == null) {
            return;
        }
        //下拉刷新
        if (page == 1) {
            smartfreshlayout.finishRefresh();
            list.clear();
        } else {
            smartfreshlayout.finishLoadMore();
        }
        if(recordListBean.getRecords()!=null){
            if (recordListBean.getRecords().size() > 0) {
                for (RecordListBean.RecordsBean bean : recordListBean.getRecords()) {
                    // New rows copy the select-all state, so loading more while everything is
                    // selected keeps the header box true.
                    bean.setCheck(checkbox.isChecked());
                    list.add(bean);
                }
            }
            // Fewer than 10 records means this was the last page. Example: a page returning 4
            // records switches the footer to no-more-data.
            if (recordListBean.getRecords().size() < 10) {
                smartfreshlayout.finishLoadMore();
                smartfreshlayout.finishLoadMoreWithNoMoreData();
            } else {
                smartfreshlayout.finishLoadMore();
            }
            adapter.notifyDataSetChanged();
            // The edit button is shown once any record exists; nothing here hides it again.
            if (list.size() > 0) {
                tvRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError() {
        // The same early return as getList, for a response that arrives after unbind.
        if (smartfreshlayout == null) {
            return;
        }
        //下拉刷新
        if (page == 1) {
            smartfreshlayout.finishRefresh();
            list.clear();
            adapter.notifyDataSetChanged();
        } else {
            page--;
            smartfreshlayout.finishLoadMore();
        }
    }

    @Override
    public void reNameAudio() {
        // Copies the title set in doConfirm into the row at the stored index and redraws.
        list.get(position).setTitle(reNameAudio.getTitle());
        adapter.notifyDataSetChanged();
        reNameAudio = null;
        position = -1;
    }

    @Override
    public void deleteSuccess() {
        // Removes every entry that is still checked, whatever the presenter was sent.
        List<RecordListBean.RecordsBean> deleteList = new ArrayList<>();
        deleteList.clear();
        for (RecordListBean.RecordsBean bean : list) {
            if (bean.isCheck()) {
                deleteList.add(bean);
            }
        }
        list.removeAll(deleteList);
        checkbox.setChecked(false);
        adapter.notifyDataSetChanged();
        // No entry is checked after removal, so rename is greyed out and made unclickable.
        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
        rlMingming.setClickable(false);
        tvMingming.setTextColor(getResources().getColor(R.color.text_hint));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so getList sees page greater than 1 and appends.
        page++;
        mPresenter.getRecordList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getList clear the list before adding the fresh records.
        page = 1;
        mPresenter.getRecordList(page);
    }

    @OnClick({R.id.tv_right,R.id.checkbox,R.id.rl_mingming,R.id.rl_delete,R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check:
                // With an empty list the box state is left unchanged.
                if (list.size() <= 0) {
                    return;
                }
                // The surrounding row does not toggle the box, so it is flipped here before being
                // applied to every entry.
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                } else {
                    checkbox.setChecked(true);
                }
                for (RecordListBean.RecordsBean bean : list) {
                    bean.setCheck(checkbox.isChecked());
                }

                adapter.notifyDataSetChanged();

                beanList = new ArrayList<>();
                beanList.clear();
                for (RecordListBean.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        beanList.add(bean);
                    }
                }
                if (beanList.size() == 1) {
                    tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bianji_black), null, null, null);
                    rlMingming.setClickable(true);
                    tvMingming.setTextColor(getResources().getColor(R.color.color_33));
                } else {
                    tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
                    rlMingming.setClickable(false);
                    tvMingming.setTextColor(getResources().getColor(R.color.text_hint));
                }
                break;

            //全选
            case R.id.checkbox:
                // With an empty list the click still toggles the box, but the entries are not
                // updated.
                if (list.size() <= 0) {
                    return;
                }
                // The click has already toggled the box, so its state only needs to be copied to
                // every entry.
                for (RecordListBean.RecordsBean bean : list) {
                    bean.setCheck(checkbox.isChecked());
                }
                adapter.notifyDataSetChanged();
                beanList = new ArrayList<>();
                beanList.clear();
                for (RecordListBean.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        beanList.add(bean);
                    }
                }
                if (beanList.size() == 1) {
                    tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bianji_black), null, null, null);
                    rlMingming.setClickable(true);
                    tvMingming.setTextColor(getResources().getColor(R.color.color_33));
                } else {
                    tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
                    rlMingming.setClickable(false);
                    tvMingming.setTextColor(getResources().getColor(R.color.text_hint));
                }
                break;
            //编辑
            case R.id.tv_right:
                // Leaving edit mode hides the bar but keeps the check flags, so the selection
                // comes back on re-entry.
                if (isBianji) {
                    llBottom.setVisibility(View.GONE);
                    isBianji = false;
                    adapter.setBianji(false);
                    tvRight.setText("编辑");
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    isBianji = true;
                    adapter.setBianji(true);
                    tvRight.setText("完成");
                }
                break;
            //名称
            case R.id.rl_mingming:
                // Keeps the last checked entry. Because rl_mingming is clickable only with exactly
                // one check, that is the single selected row.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        reNameAudio = list.get(i);
                        position = i;
                    }
                }
                if (reNameAudio == null || position == -1) {
                    return;
                }
                // Pre-filled with the current title; the confirm callback receives the edited
                // text.
                dialog = new UpdateCollectNameDialog(this, R.style.DialogStyle, 1);
                dialog.setEt_name(reNameAudio.getTitle());
                dialog.show();
                dialog.setClicklistener(new UpdateCollectNameDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String title) {
                        dialog.dismiss();
                        // The title is changed on the shared bean before the server answers; the
                        // reNameAudio callback then redraws the row.
                        reNameAudio.setTitle(title);
                        // Concatenating with an empty string turns sfid into the String the
                        // presenter takes.
                        mPresenter.reNameAudio("" + reNameAudio.getSfid(), title);
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }

                });
                break;
            //删除
            case R.id.rl_delete:
                beanList = new ArrayList<>();
                beanList.clear();
                for (RecordListBean.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        beanList.add(bean);
                    }
                }
                // With nothing checked, a toast asks for a selection and no dialog opens.
                if (beanList.size() == 0) {
                    ToastUtils.showShort("请选择要删除的录音");
                    return;
                }

                //删除
                if (deleteCollectTipDialog == null) {
                    deleteCollectTipDialog = new DeleteCollectTipDialog(this, R.style.DialogStyle, "删除后，录音数据将无法恢复，确定删除？");
                }
                deleteCollectTipDialog.show();
                deleteCollectTipDialog.setClicklistener(new DeleteCollectTipDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Sends the whole list; deleteSuccess then removes only the entries still
                        // checked.
                        mPresenter.deleteAudlio(list);
                        deleteCollectTipDialog.dismiss();
                    }

                    @Override
                    public void doCancle() {
                        deleteCollectTipDialog.dismiss();
                    }
                });
                break;
        }
    }
}

/*
 * Shows the voice-note records of one item that belong to a single page, and lets the user switch
 * into an edit mode to select, rename or delete them. initData reads the intent extras, wires an
 * adapter over the shared list field and asks the presenter for records. The presenter answers
 * through getList, reNameAudio and deleteSuccess, which all change that same list and refresh the
 * adapter. Selection lives in each record's check flag; every selection change recounts the
 * checked records to sync the select-all checkbox and to enable rename only when exactly one is
 * checked. Outside edit mode a tap opens the record in WebActivity.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.di.component.DaggerAudioListComponent;
import com.welraria.zbnote.mvp.contract.AudioListContract;
import com.welraria.zbnote.mvp.presenter.AudioListPresenter;
import com.welraria.zbnote.mvp.ui.adapter.MySoundAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.widget.UpdateCollectNameDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 有声笔迹列表--有声笔迹点进来
 */
public class AudioListActivity extends BaseActivity<AudioListPresenter> implements AudioListContract.View, OnLoadMoreListener, OnRefreshListener {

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
     * Intent extra handed to the presenter's getRecordList as the key for the records to load.
     */
    String recordSfid;
    MySoundAdapter adapter;
    /**
     * Backing list shared with the adapter; every change to it is followed by notifyDataSetChanged
     * so the rows match.
     */
    List<RecordListBean.RecordsBean> list;
    String pageAddress;
    /**
     * Page number as text; getList parses it with Integer.parseInt and keeps only records whose
     * pages contain it, so it must hold a decimal integer by the time results arrive.
     */
    String page;
    /**
     * Edit-mode flag, false at start; toggled by tv_right and read by the item click listener to
     * choose between toggling a selection and opening the record.
     */
    boolean isBianji;
    UpdateCollectNameDialog dialog;
    /**
     * Record chosen for renaming by the rl_mingming branch; together with position it stays set
     * until reNameAudio() clears both after the presenter reports success.
     */
    RecordListBean.RecordsBean reNameAudio;
    /**
     * Index of reNameAudio in list, or -1 when no rename is pending.
     */
    int position = -1;
    /**
     * Checked records, rebuilt from the check flags after each selection change; its size decides
     * whether rename is enabled.
     */
    List<RecordListBean.RecordsBean> beanList;

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity, which sets mPresenter through AudioListActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAudioListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_audio_list;
    }

    /**
     * Reads the intent extras, attaches the adapter to the RecyclerView and requests records; list
     * starts empty, so nothing but the empty view shows until getList fills it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        recordSfid = getIntent().getStringExtra("recordSfid");
        pageAddress = getIntent().getStringExtra("pageAddress");
        page = getIntent().getStringExtra("page");
        title.setText("有声笔迹");
        list = new ArrayList<>();
        adapter = new MySoundAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        View emptyView = View.inflate(this, R.layout.layout_empty, null);
        // The empty view shows whenever list has no rows, such as before getList runs or after
        // every record has been deleted.
        adapter.setEmptyView(emptyView);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The result comes back later through getList, which appends the matching records to list.
        mPresenter.getRecordList(recordSfid);

        // Fires for child views of a row; only the row checkbox is handled, and its checked state
        // has already flipped by the time this runs.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {
                    CheckBox checkboxA = view.findViewById(R.id.checkbox);
                    if (checkboxA.isChecked()) {
                        list.get(position).setCheck(true);
                        // Select-all is set only when every record is checked; with three rows and
                        // two already checked, checking the third sets it true.
                        boolean isChecka = true;
                        for (RecordListBean.RecordsBean bean : list) {
                            if (!bean.isCheck()) {
                                isChecka = false;
                            }
                        }
                        AudioListActivity.this.checkbox.setChecked(isChecka);
                    } else {
                        // Unchecking any row always clears select-all.
                        list.get(position).setCheck(false);
                        if (checkbox.isChecked()) {
                            AudioListActivity.this.checkbox.setChecked(false);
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
                    // Rename needs exactly one selection: one checked row shows the dark icon and
                    // makes rl_mingming clickable, while zero or two or more grey it out and stop
                    // its clicks.
                    if (beanList.size()==1) {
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


        // Whole-row taps: in edit mode they toggle that row's check flag with the same select-all
        // and rename rules as the checkbox listener; otherwise they open the record.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isBianji) {
                    if (list.get(position).isCheck()) {
                        list.get(position).setCheck(false);
                        if (checkbox.isChecked()) {
                            checkbox.setChecked(false);
                        }
                    } else {
                        list.get(position).setCheck(true);
                        boolean isChecka = true;
                        for (RecordListBean.RecordsBean bean : list) {
                            if (!bean.isCheck()) {
                                isChecka = false;
                            }
                        }
                        checkbox.setChecked(isChecka);
                    }
                    adapter.notifyDataSetChanged();
                    beanList = new ArrayList<>();
                    beanList.clear();
                    for (RecordListBean.RecordsBean bean : list) {
                        if (bean.isCheck()) {
                            beanList.add(bean);
                        }
                    }
                    if (beanList.size()==1) {
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bianji_black), null, null, null);
                        rlMingming.setClickable(true);
                        tvMingming.setTextColor(getResources().getColor(R.color.color_33));
                    } else {
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
                        rlMingming.setClickable(false);
                        tvMingming.setTextColor(getResources().getColor(R.color.text_hint));
                    }
                } else {
                    // Opening happens only when ActivityUtils.isFastClick() returns true;
                    // WebActivity gets the title, the sfid and a player URL that carries the
                    // record's play URL value as its id parameter.
                    if (ActivityUtils.isFastClick()) {
                        Intent intent = new Intent(AudioListActivity.this, WebActivity.class);
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("sfid", list.get(position).getSfid());
                        intent.putExtra("url", "http://hd.notes.example:8050/playAudio.html?id=" + list.get(position).getPlayUrl());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * A null message throws from checkNotNull; otherwise it is shown in a snackbar through
     * ArmsUtils.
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // Reset to the default configuration so the system font scale does not affect this screen
    @Override
    public Resources getResources() {
        // Runs on every call, including the drawable and color lookups in this class, so each
        // lookup resets the shared Resources configuration to its defaults before returning it.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * No loading indicator is shown; the presenter's show and hide calls do nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {

    }

    /**
     * Refresh and load-more callbacks do nothing; records are requested only once, in initData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Appends each returned record once for every entry in its pages that equals page; a null or
     * empty result leaves list and the edit button untouched.
     */
    @Override
    public void getList(RecordListBean recordListBean) {
        if (recordListBean != null && recordListBean.getRecords() != null && recordListBean.getRecords().size() != 0) {
            if (recordListBean.getRecords().size() > 0) {
                for (RecordListBean.RecordsBean bean : recordListBean.getRecords()) {
                    // Every record must carry a non-null pages list, since its size is read
                    // directly.
                    if (bean.getPages().size() > 0) {
                        for (Integer pa : bean.getPages()) {
                            if (pa == Integer.parseInt(page)) {
                                list.add(bean);
                            }
                        }
                    }
                }
            }
            // The edit button appears only when at least one record matches the page.
            if (list.size() > 0) {
                tvRight.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Success callback for a rename: copies the pending record's title into the row at position,
     * then clears the pending state. It needs position set by the rl_mingming branch, because
     * list.get(-1) would throw.
     */
    @Override
    public void reNameAudio() {
        list.get(position).setTitle(reNameAudio.getTitle());
        adapter.notifyDataSetChanged();
        reNameAudio = null;
        position = -1;
    }

    /**
     * Removes every checked record from list after the presenter reports a delete; the rows that
     * remain are unchecked, so rename is turned off again.
     */
    @Override
    public void deleteSuccess() {
        List<RecordListBean.RecordsBean> deleteList = new ArrayList<>();
        deleteList.clear();
        for (RecordListBean.RecordsBean bean : this.list) {
            if (bean.isCheck()) {
                deleteList.add(bean);
            }
        }
        this.list.removeAll(deleteList);
        adapter.notifyDataSetChanged();
        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
        rlMingming.setClickable(false);
        tvMingming.setTextColor(getResources().getColor(R.color.text_hint));
    }

    /**
     * Single handler for the five bound click targets, each of which reaches it through a
     * debounced listener.
     */
    @OnClick({R.id.tv_right, R.id.ll_check, R.id.checkbox, R.id.rl_delete, R.id.rl_mingming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // tv_right toggles edit mode: it shows or hides the bottom bar, tells the adapter,
                // and swaps the label between 编辑 and 完成.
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
            // A tap on the checkbox has already flipped it, so its new state is copied to every
            // record; an empty list returns before any record changes.
            case R.id.checkbox:
                if (list.size() <= 0) {
                    return;
                }
                for (RecordListBean.RecordsBean bean : list) {
                    bean.setCheck(checkbox.isChecked() ? true : false);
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
            // A tap on the surrounding row does not flip the checkbox, so it is toggled here first
            // and then applied the same way.
            case R.id.ll_check:
                if (list.size() <= 0) {
                    return;
                }
                if (checkbox.isChecked()) {
                    checkbox.setChecked(false);
                } else {
                    checkbox.setChecked(true);
                }
                for (RecordListBean.RecordsBean bean : list) {
                    bean.setCheck(checkbox.isChecked() ? true : false);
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
            case R.id.rl_mingming:
                // Takes the last checked record; since rl_mingming is clickable only with exactly
                // one checked, that is the single selection.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        reNameAudio = list.get(i);
                        position = i;
                    }
                }
                // Returns without opening the dialog when no record is pending.
                if (reNameAudio == null || position == -1) {
                    return;
                }
                dialog = new UpdateCollectNameDialog(AudioListActivity.this, R.style.DialogStyle, 1);
                dialog.setEt_name(reNameAudio.getTitle());
                dialog.show();

                // Confirm sets the new title on the record object at once and sends its sfid,
                // turned into a string, with the new name to the presenter; reNameAudio() later
                // writes that title into the row. Cancel only closes the dialog and leaves
                // reNameAudio and position set.
                dialog.setClicklistener(new UpdateCollectNameDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String content) {
                        dialog.dismiss();
                        //修改名称
                        reNameAudio.setTitle(content);
                        mPresenter.reNameAudio(reNameAudio.getSfid() + "", content);
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            // Delete needs at least one checked record; with none, a toast is shown and the
            // presenter is not called. The checked rows leave list in deleteSuccess.
            case R.id.rl_delete:
                beanList = new ArrayList<>();
                beanList.clear();
                for (RecordListBean.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        beanList.add(bean);
                    }
                }
                if (beanList.size() == 0) {
                    ToastUtils.showShort("请选择要删除的录音");
                    return;
                }
                AudioListPresenter listPresenter = this.mPresenter;
                listPresenter.deleteAudlio(list);
                break;
        }
    }
}

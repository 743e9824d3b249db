/*
 * Shows the user's archived note records as a grouped list and lets the user select records to
 * rename, delete or take out of the archive. initData sets up the adapter over a single shared
 * list and asks the presenter for data; the presenter answers through the View callbacks
 * (getFillingSuccess, fillSuccess, deleteSuccess, reNameSuccess), which refill or patch that list.
 * Selection lives in each record's isCheck flag, so every action rescans all groups to find the
 * checked records. After an archive or delete succeeds, the list is reloaded and EventBus events
 * are posted to other subscribers.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.FillingRecordBean;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.di.component.DaggerInterfileComponent;
import com.welraria.zbnote.event.UpdateBookListEvent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.InterfileContract;
import com.welraria.zbnote.mvp.presenter.InterfilePresenter;
import com.welraria.zbnote.mvp.ui.adapter.FillingRecordAdapter;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;
import com.welraria.zbnote.widget.UpdateCollectNameDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @description: 归档
 * @packagename: com.welraria.zbnote.mvp.ui.activity
 */
public class InterfileActivity extends BaseActivity<InterfilePresenter> implements InterfileContract.View {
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
    @BindView(R.id.ll_rename)
    LinearLayout llRename;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_bianji)
    LinearLayout llBianji;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.iv_mimgming)
    ImageView ivMimgming;

    /**
     * True while the bottom action bar llBianji is visible and the adapter is in selection mode;
     * only the tv_right click changes it.
     */
    boolean isbianji = false;
    UpdateCollectNameDialog dialog;
    DeleteCollectTipDialog deleteCollectTipDialog;
    /**
     * Checked records from the latest scan; rebuilt by onCheck, delete and cancel, while rename
     * only tests it for emptiness and delete's confirm callback reads it later.
     */
    List<PageCoverBean.RecordsBean> listBeans;
    FillingRecordAdapter adapter;
    /**
     * The same instance is given to the adapter, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter would keep showing the old data.
     */
    List<FillingRecordBean> list;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInterfileComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_interfile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("归档");
        tvRight.setText("管理");
        list = new ArrayList<>();
        adapter = new FillingRecordAdapter(list);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        // The empty layout appears whenever list has no groups, including before the first load
        // returns.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_empty, null));

        // Asynchronous; rows appear only when the presenter calls getFillingSuccess.
        mPresenter.getFillingList();
        adapter.setCheckListen(new FillingRecordAdapter.onCheckListen() {
            @Override
            public void onCheck() {
                // Every check change rebuilds the selection from scratch across all groups rather
                // than tracking deltas, so it cannot drift from the isCheck flags.
                listBeans = new ArrayList<>();
                for (FillingRecordBean bean : list) {
                    for (PageCoverBean.RecordsBean writingRecordListBean : bean.getWritingRecordList()) {
                        if (writingRecordListBean.isCheck()) {
                            listBeans.add(writingRecordListBean);
                            // The rename state is set for each checked record found, so the last
                            // one wins: with two checked, the first enables rename and the second
                            // disables it and grays the icon, leaving rename usable only for
                            // exactly one selection.
                            if (listBeans.size() == 1) {
                                llRename.setClickable(true);
                                ivMimgming.setImageResource(R.mipmap.edit_rename);
                            } else {
                                llRename.setClickable(false);
                                ivMimgming.setImageResource(R.mipmap.edit_rename_gray);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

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

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.ll_rename, R.id.ll_delete, R.id.ll_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Leaving edit mode hides the action bar and takes the adapter out of selection
                // mode; entering does the opposite.
                if (isbianji) {
                    tvRight.setText("编辑");
                    isbianji = false;
                    llBianji.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.setBianji(false);
                    }
                } else {
                    tvRight.setText("取消");
                    isbianji = true;
                    llBianji.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.setBianji(true);
                    }
                }
                break;
            case R.id.ll_rename:
                // listBeans is null until onCheck, delete or cancel has run once, hence the null
                // test before showing the prompt to pick a notebook.
                if (listBeans == null || listBeans.size() == 0) {
                    ToastUtils.showShort("请选择本子");
                    return;
                }
                // Each checked record gets its own dialog bound to its own sfid; with rename
                // clickable only for a single selection this normally opens one dialog.
                for (FillingRecordBean fillingRecordBean : list) {
                    for (PageCoverBean.RecordsBean writingRecordListBean : fillingRecordBean.getWritingRecordList()) {
                        if (writingRecordListBean.isCheck()) {
                            dialog = new UpdateCollectNameDialog(this, R.style.DialogStyle, 1);
                            dialog.setEt_name(writingRecordListBean.getTitle());
                            dialog.show();
                            dialog.setClicklistener(new UpdateCollectNameDialog.ClickListenerInterface() {
                                @Override
                                public void doConfirm(String e_name) {
                                    dialog.dismiss();
                                    // The row title is left unchanged here; it is updated only
                                    // when the presenter reports success through reNameSuccess.
                                    mPresenter.reName(e_name, writingRecordListBean.getSfid());
                                }

                                @Override
                                public void doCancel() {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.ll_delete:
                // Delete rescans the check flags itself instead of trusting the listBeans left by
                // onCheck.
                listBeans = new ArrayList<>();
                for (FillingRecordBean bean : list) {
                    for (PageCoverBean.RecordsBean writingRecordListBean : bean.getWritingRecordList()) {
                        if (writingRecordListBean.isCheck()) {
                            listBeans.add(writingRecordListBean);
                        }
                    }
                }

                if (listBeans.size() == 0) {
                    ToastUtils.showShort("请选择本子");
                    return;
                }
                // One dialog is created lazily and reused, but its listener is replaced on every
                // show so the callbacks use this activity's current state.
                if (deleteCollectTipDialog == null) {
                    deleteCollectTipDialog = new DeleteCollectTipDialog(this, R.style.DialogStyle, "删除之后数据将无法恢复，是否继续删除？");
                }
                deleteCollectTipDialog.show();
                deleteCollectTipDialog.setClicklistener(new DeleteCollectTipDialog.ClickListenerInterface() {

                    @Override
                    public void doConfirm() {
                        // Ids are collected from listBeans at the moment of confirmation, not when
                        // the dialog was opened.
                        List<String> stringList = new ArrayList<>();
                        for (PageCoverBean.RecordsBean writingRecordListBean : listBeans) {
                            stringList.add(writingRecordListBean.getSfid());
                        }
                        // The dialog closes right away; the list reloads only in deleteSuccess.
                        mPresenter.delete(stringList);
                        deleteCollectTipDialog.dismiss();
                    }

                    @Override
                    public void doCancle() {
                        deleteCollectTipDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_cancle:
                // Taking records out of the archive runs at once with no confirmation dialog,
                // sending the checked sfids to filling; fillSuccess then reloads.
                listBeans = new ArrayList<>();
                for (FillingRecordBean bean : list) {
                    for (PageCoverBean.RecordsBean writingRecordListBean : bean.getWritingRecordList()) {
                        if (writingRecordListBean.isCheck()) {
                            listBeans.add(writingRecordListBean);
                        }
                    }
                }

                if (listBeans.size() == 0) {
                    ToastUtils.showShort("请选择本子");
                    return;
                }
                List<String> stringList = new ArrayList<>();
                for (PageCoverBean.RecordsBean writingRecordListBean : listBeans) {
                    stringList.add(writingRecordListBean.getSfid());
                }
                mPresenter.filling(stringList);
                break;
        }
    }

    /**
     * 获取归档记录成功
     *
     * @param beans
     */
    @Override
    public void getFillingSuccess(List<FillingRecordBean> beans) {
        // Replaced in place so the adapter's reference stays valid; an empty result hides both the
        // manage button and the action bar.
        list.clear();
        list.addAll(beans);
        if (list.size() > 0) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
            llBianji.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消归档
     */
    @Override
    public void fillSuccess() {
        // Reloads this list, then posts a book-list update carrying an empty record and a collect
        // update so other subscribers can refresh.
        mPresenter.getFillingList();
        EventBus.getDefault().post(new UpdateBookListEvent(new PageCoverBean.RecordsBean()));
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.COLLECT_UPDATE));
    }

    /**
     * 批量删除
     */
    @Override
    public void deleteSuccess() {
        // Same reload as fillSuccess, but signals other screens with the BOOKLIST update type.
        mPresenter.getFillingList();
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.BOOKLIST));
        EventBus.getDefault().post(new UpdateEvent(UpdateEvent.COLLECT_UPDATE));
    }

    /**
     * 重命名
     *
     * @param name
     * @param sfid
     */
    @Override
    public void reNameSuccess(String name, String sfid) {
        // The new name is written to the record whose sfid matches, regardless of the current
        // check flags.
        for (FillingRecordBean fillingRecordBean : list) {
            for (PageCoverBean.RecordsBean writingRecordListBean : fillingRecordBean.getWritingRecordList()) {
                if (sfid != null && sfid.equals(writingRecordListBean.getSfid())) {
                    writingRecordListBean.setTitle(name);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, which sets the font scale to 1.0, so the
        // system font-size setting does not change this screen's text size.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}

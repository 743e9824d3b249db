/*
 * Shows the user's collection folders in a list and lets the user open, add, rename or delete
 * them. initData asks the presenter for the folders and wires the adapter. The presenter answers
 * through the View callbacks, which rewrite the shared list and refresh the adapter. Edit mode is
 * switched on and off by UpdateEvent tags from the event bus. While edit mode is on, taps build up
 * collectBeanList, and the rename button is enabled only when exactly one folder is selected. The
 * bottom bar's rename, delete and add buttons open dialogs whose confirm actions call the
 * presenter.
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
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyCollectBean;
import com.welraria.zbnote.di.component.DaggerMyCollectComponent;
import com.welraria.zbnote.event.UpdateEvent;
import com.welraria.zbnote.mvp.contract.MyCollectContract;
import com.welraria.zbnote.mvp.presenter.MyCollectPresenter;
import com.welraria.zbnote.mvp.ui.activity.CollectListDetailActivity;
import com.welraria.zbnote.mvp.ui.adapter.MyCollectAdapter;
import com.welraria.zbnote.utls.ActivityUtils;
import com.welraria.zbnote.widget.DeleteCollectTipDialog;
import com.welraria.zbnote.widget.UpdateCollectNameDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyCollectFragment extends BaseFragment<MyCollectPresenter> implements MyCollectContract.View {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_mingming)
    RelativeLayout rlMingming;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_mingming)
    TextView tvMingming;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Folders currently selected in edit mode, holding the same objects that sit in list; delete
     * sends it to the presenter, and deleteCollect later removes these entries from list.
     */
    List<MyCollectBean> collectBeanList;
    /**
     * Backing list handed to the adapter in initData; afterwards it is only changed in place
     * (clear, addAll, add, removeAll), never reassigned.
     */
    List<MyCollectBean> list;
    MyCollectAdapter adapter;
    /**
     * True while edit mode is on; it decides whether a row tap toggles selection or opens the
     * folder's detail screen.
     */
    boolean isBianji = false;
    UpdateCollectNameDialog dialog;
    DeleteCollectTipDialog deleteCollectTipDialog;
    /**
     * Folder being renamed, captured when the rename is confirmed so reNametSuccess can find its
     * row by sfid.
     */
    MyCollectBean renameBean;

    public static MyCollectFragment newInstance() {
        MyCollectFragment fragment = new MyCollectFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyCollectComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collect, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.queryList();
        // The list and adapter are created after the query is issued, and the presenter's reply
        // fills this same list through queryListSuccess.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list = new ArrayList<>();
        recycleview.setLayoutManager(manager);
        adapter = new MyCollectAdapter(list);
        collectBeanList = new ArrayList<>();
        recycleview.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(getActivity(), R.layout.layout_empty, null));
        // Rename starts disabled with hint-colored text, since nothing is selected yet.
        rlMingming.setClickable(false);
        tvMingming.setTextColor(getActivity().getResources().getColor(R.color.text_hint));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positon) {
                // The checkbox's new checked state decides whether the row's folder joins or
                // leaves the selection, and the bean's check flag is kept in step so a rebind
                // shows the same state.
                if (view.getId() == R.id.checkbox) {
                    CheckBox cb = view.findViewById(R.id.checkbox);
                    if (cb.isChecked()) {
                        collectBeanList.add(list.get(positon));
                        list.get(positon).setCheck(true);
                    } else {
                        collectBeanList.remove(list.get(positon));
                        list.get(positon).setCheck(false);
                    }
                    // Rename applies to one folder only: with 0 or 2+ selected the grey icon
                    // returns and the button stops taking clicks, e.g. selecting two folders and
                    // then unchecking one enables it again.
                    if (collectBeanList.size() == 1) {//有选中样式,可以编辑其数据
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bianji_black), null, null, null);
                        rlMingming.setClickable(true);
                        tvMingming.setTextColor(getActivity().getResources().getColor(R.color.color_33));
                    } else {//无选中样式
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
                        rlMingming.setClickable(false);
                        tvMingming.setTextColor(getActivity().getResources().getColor(R.color.text_hint));
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (isBianji) {//编辑状态
                    if (list.get(i).isMofidyFlag()) {//可修改的文件夹才能选中
                        // Here the bean's own check flag, not a checkbox, decides whether the tap
                        // selects or deselects.
                        if (!list.get(i).isCheck()) {
                            collectBeanList.add(list.get(i));
                            list.get(i).setCheck(true);
                        } else {
                            collectBeanList.remove(list.get(i));
                            list.get(i).setCheck(false);
                        }
                    }

                    if (collectBeanList.size() == 1) {//有选中样式,可以编辑其数据
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bianji_black), null, null, null);
                        rlMingming.setClickable(true);
                        tvMingming.setTextColor(getActivity().getResources().getColor(R.color.color_33));
                    } else {//无选中样式
                        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
                        rlMingming.setClickable(false);
                        tvMingming.setTextColor(getActivity().getResources().getColor(R.color.text_hint));
                    }
                    adapter.notifyDataSetChanged();
                } else {//正常点击
                    // When ActivityUtils.isFastClick() returns false the tap is dropped and no
                    // detail screen opens.
                    if (!ActivityUtils.isFastClick()) {
                        return;
                    }
                    // The detail screen gets the folder's sfid and favName as the "sfid" and
                    // "title" extras.
                    Intent intent = new Intent(getActivity(), CollectListDetailActivity.class);
                    intent.putExtra("sfid", list.get(i).getSfid());
                    intent.putExtra("title", list.get(i).getFavName());
                    startActivity(intent);

                }
            }
        });


    }

    @Override
    public void setData(Object data) {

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

    }

    /**
     * Replaces the rows with fresh data; a null result leaves the current rows as they are.
     */
    @Override
    public void queryListSuccess(List<MyCollectBean> newdatelist) {
        if (newdatelist == null) {
            return;
        }
        list.clear();
        list.addAll(newdatelist);
        adapter.notifyDataSetChanged();
        // The old selected objects are no longer in list after the refill, so the selection is
        // emptied and rename is greyed out to match.
        collectBeanList.clear();//清空之前选中的内容
        tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
        rlMingming.setClickable(false);
        tvMingming.setTextColor(getActivity().getResources().getColor(R.color.text_hint));
    }

    @Override
    public void reNametSuccess(String title) {
        // Reads renameBean, the folder that was selected when the rename was confirmed.
        ToastUtils.showShort("重命名成功");
        // Every row whose sfid matches the renamed folder takes the new title; the selected bean
        // was already renamed in doConfirm.
        for (MyCollectBean b : list) {
            if (b.getSfid() == renameBean.getSfid()) {
                b.setFavName(title);
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Runs after the presenter deletes the selected folders: it drops them from list, empties the
     * selection and resets the rename button to its disabled look.
     */
    @Override
    public void deleteCollect() {
        list.removeAll(collectBeanList);
        adapter.notifyDataSetChanged();
        collectBeanList.clear();
        if (collectBeanList.size() == 1) {//有选中样式,可以编辑其数据
            tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_bianji_black), null, null, null);
            rlMingming.setClickable(true);
            tvMingming.setTextColor(getActivity().getResources().getColor(R.color.color_33));
        } else {//无选中样式
            tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
            rlMingming.setClickable(false);
            tvMingming.setTextColor(getActivity().getResources().getColor(R.color.text_hint));
        }
    }

    @Override
    public void addFavSuccess(MyCollectBean favid) {
        // The newly created folder is appended at the end, without reloading the whole list.
        list.add(favid);
        adapter.notifyDataSetChanged();
    }


    /**
     * Handles the edit-mode enter and cancel tags; update receives the same UpdateEvent type and
     * reacts only to COLLECT_UPDATE.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void updateUi(UpdateEvent event) {
        if (event.getTag().equals(UpdateEvent.COLLECT_BIANJI)) {//进入编辑状态
            adapter.setBinji(true);
            llBottom.setVisibility(View.VISIBLE);
            // Entering edit mode starts from an empty selection with rename disabled.
            collectBeanList.clear();
            rlMingming.setClickable(false);
            isBianji = true;
            tvMingming.setTextColor(getActivity().getResources().getColor(R.color.text_hint));
        } else if (event.getTag().equals(UpdateEvent.COLLECT_CANCLE)) { //取消编辑状态
            adapter.setBinji(false);
            isBianji = false;
            llBottom.setVisibility(View.GONE);
            collectBeanList.clear();
            rlMingming.setClickable(false);
            tvMingming.setTextColor(getActivity().getResources().getColor(R.color.text_hint));
            tvMingming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_bianji), null, null, null);
            // Clearing each bean's check flag makes every row render unchecked once edit mode is
            // left.
            if (list.size() > 0) {
                for (MyCollectBean b : list) {
                    b.setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();

        }
    }


    @OnClick({R.id.rl_mingming, R.id.rl_delete, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mingming:
                // The rename button takes clicks only with exactly one selection, so index 0 is
                // the folder being renamed and its current name prefills the dialog.
                dialog = new UpdateCollectNameDialog(getActivity(), R.style.DialogStyle, 1);
                dialog.setEt_name(collectBeanList.get(0).getFavName());
                dialog.show();
                dialog.setClicklistener(new UpdateCollectNameDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String title) {
                        dialog.dismiss();
                        // The folder is remembered for reNametSuccess and renamed locally at once,
                        // before the presenter's reply arrives.
                        renameBean = collectBeanList.get(0);
                        mPresenter.UpdatetName(title, collectBeanList.get(0).getSfid() + "");
                        collectBeanList.get(0).setFavName(title);
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.rl_delete:
                // An empty selection shows a toast and sends nothing to the presenter.
                if (collectBeanList.size() == 0) {
                    ToastUtils.showShort("请选择需要删除的文件夹");
                    return;
                }
                // If any selected folder holds pages (favPagesCount > 0), a confirmation dialog
                // comes first; otherwise deletion goes straight to the presenter. For example,
                // folders with counts 0 and 3 trigger the dialog.
                boolean hassub = false; //判断选中的文件夹下是否有拷贝页面
                for (MyCollectBean sb : collectBeanList) {
                    if (sb.getFavPagesCount() > 0) {
                        hassub = true;
                    }
                }
                if (hassub) {//需要删除的收藏夹下有拷贝
                    // The tip dialog is built once and reused, and its listener is set again on
                    // each show. Confirm passes the live collectBeanList, so it sends whatever is
                    // selected at that moment.
                    if (deleteCollectTipDialog == null) {
                        deleteCollectTipDialog = new DeleteCollectTipDialog(getActivity(), R.style.DialogStyle, "是否要删除当前收藏夹下所有内容？");
                    }
                    deleteCollectTipDialog.show();
                    deleteCollectTipDialog.setClicklistener(new DeleteCollectTipDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            mPresenter.deleteCollect(collectBeanList);
                            deleteCollectTipDialog.dismiss();
                        }

                        @Override
                        public void doCancle() {
                            deleteCollectTipDialog.dismiss();
                        }
                    });
                } else {
                    mPresenter.deleteCollect(collectBeanList);
                }

                break;
            case R.id.tv_add:
                // The add dialog opens with an empty name, and the new folder arrives later
                // through addFavSuccess.
                dialog = new UpdateCollectNameDialog(getActivity(), R.style.DialogStyle, 0);
                dialog.setEt_name("");
                dialog.show();
                dialog.setClicklistener(new UpdateCollectNameDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String title) {
                        dialog.dismiss();
                        mPresenter.addFav(title);
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void update(UpdateEvent event) {
        // Reloads the folders; the reply comes back through queryListSuccess, which also drops the
        // current selection.
        if (event.getTag().equals(UpdateEvent.COLLECT_UPDATE)) {//刷新文件夹
            mPresenter.queryList();

        }
    }
}

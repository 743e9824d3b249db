/*
 * Shows one row per form with the form name, a horizontal nested FilingNoteAdapter list of its
 * writing records, and a divider on every row but the last. The edit flag set through setBianji
 * reaches each nested adapter when rows rebind. In edit mode, tapping a record or its check box
 * updates that record's check state in the shared bean list and calls onCheck. Outside edit mode,
 * a tap opens FillingRecordDetailActivity with the record. onCheck is called without a null check,
 * so setCheckListen is expected before any selection in edit mode.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.FillingRecordBean;
import com.welraria.zbnote.mvp.ui.activity.FillingRecordDetailActivity;
import com.welraria.zbnote.utls.ActivityUtils;

import java.io.Serializable;
import java.util.List;

public class FillingRecordAdapter extends BaseQuickAdapter<FillingRecordBean, BaseViewHolder> {
    /**
     * The same list passed to super, kept to recognise the last row.
     */
    List<FillingRecordBean> data;
    ImageLoader imageLoader;
    public FillingRecordAdapter(List<FillingRecordBean> data) {
        super(R.layout.item_fillingrecord, data);
        this.data = data;
    }

    /**
     * 是否处于编辑状态，传给子列表以显示或隐藏多选框
     */
    boolean isBianji;

    /**
     * Rebinds every row so each nested adapter receives the new edit flag.
     */
    public void setBianji(boolean bianji) {
        isBianji = bianji;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FillingRecordBean item) {

        helper.setText(R.id.tv_type, item.getFormName());
        RecyclerView recycleview = helper.getView(R.id.recycleview);

        // A new layout manager and nested adapter are created on every bind, so nested list state
        // is not carried across rebinds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        FilingNoteAdapter adapter = new FilingNoteAdapter(item.getWritingRecordList());
        adapter.setEmptyView(View.inflate(mContext, R.layout.layout_empty, null));
        recycleview.setLayoutManager(linearLayoutManager);
        if(isBianji){
            adapter.setBianji(true);
        }else{
            adapter.setBianji(false);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a row tap flips the record's isCheck; redrawing the nested list
                // shows the new state.
                if(isBianji){
                    //切换选中状态，刷新列表并通知监听
                    if(item.getWritingRecordList().get(position).isCheck()){
                        item.getWritingRecordList().get(position).setCheck(false);
                    }else{
                        item.getWritingRecordList().get(position).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    checkListen.onCheck();
                }else{
                    // The detail screen starts only when ActivityUtils.isFastClick returns true.
                    if(ActivityUtils.isFastClick()) {
                        Intent intent = new Intent(mContext, FillingRecordDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The record is cast to Serializable; a bean that does not implement it
                        // throws ClassCastException here.
                        bundle.putSerializable("WritingRecordListBean", (Serializable) item.getWritingRecordList().get(position));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record takes the check box's new checked state rather than flipping its own,
                // so bean and box agree.
                if(view.getId() == R.id.ck){
                    CheckBox checkBox = view.findViewById(R.id.ck);
                    if(checkBox.isChecked()){
                        item.getWritingRecordList().get(position).setCheck(true);
                    }else{
                        item.getWritingRecordList().get(position).setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    checkListen.onCheck();
                }
            }
        });
        recycleview.setAdapter(adapter);

        View view = helper.getView(R.id.view_divide);
        if(helper.getLayoutPosition() == data.size()-1){
            view.setVisibility(View.GONE);
        }else{
            view.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Receives onCheck after each selection change in edit mode.
     */
    onCheckListen checkListen;
    public void setCheckListen(onCheckListen checkListen){
        this.checkListen = checkListen;
    }
    public interface onCheckListen{
        void onCheck();
    }
}

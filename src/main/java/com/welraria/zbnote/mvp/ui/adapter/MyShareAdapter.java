/*
 * Binds share records into item_myshare rows. Each row shows the subtitle, a page count taken from
 * the size of the share item list, and the formatted creation time. It also shows an icon and
 * title that are fixed for the whole adapter by the type passed to the constructor. A checkbox
 * mirrors each record's check flag and is visible only while isBianji is true, and taps on it go
 * to the child-click listener. The divider under the last row is hidden.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyShareBean;
import com.welraria.zbnote.utls.TimeUtils;

import java.util.List;

public class MyShareAdapter extends BaseQuickAdapter<MyShareBean.RecordsBean, BaseViewHolder> {

    /**
     * Holds the same list handed to the base class, so its size marks which row is last.
     */
    List<MyShareBean.RecordsBean> data;
    int type;
    private boolean isBianji = false;

    public MyShareAdapter(List<MyShareBean.RecordsBean> data, int type) {
        super(R.layout.item_myshare, data);
        this.data = data;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShareBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getSubTitle());
        helper.setText(R.id.tv_page, "共" + item.getShareItemList().size() + "页");
        helper.setText(R.id.tv_date, TimeUtils.getTime(item.getCreateTime()));
        CheckBox checkBox=helper.getView(R.id.checkbox);
        checkBox .setChecked(item.isCheck());
        ImageView imageView=helper.getView(R.id.iv);
        // Type 0 picks the first icon and title; any other value picks the second pair.
        if (type==0){
            imageView.setImageResource(R.mipmap.icon_share_biji);
            helper.setText(R.id.tv_title,"动态笔迹分享");
        }else {
            imageView.setImageResource(R.mipmap.icon_share_luyin);
            helper.setText(R.id.tv_title,"有声笔迹分享");
        }
        TextView tv_shixiao= helper.getView(R.id.tv_shixiao);
        // tv_shixiao is shown only when the expire flag is exactly "1"; every other value hides
        // it.
        if (item.getExpireFlag().equals("1")){
            tv_shixiao.setVisibility(View.VISIBLE);
        }else {
            tv_shixiao.setVisibility(View.GONE);
        }
        if (isBianji) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // With 5 records, position 4 hides the divider and positions 0 to 3 show it.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setVisible(R.id.view_divide,false);
        } else {
            helper.setVisible(R.id.view_divide,true);
        }
        // Registers the checkbox so its taps reach the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.checkbox);

    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row runs convert again and
     * shows or hides its checkbox.
     */
    public void setBianji(boolean isBianji) {
        this.isBianji = isBianji;
        notifyDataSetChanged();
    }
}

/*
 * Lists the user's shared stroke recordings with title, page count, creation date, an expired
 * label and a check box. The type given at construction picks the icon and heading for all rows.
 * setBianji shows or hides every check box at once. Checked state is always read from the bean,
 * and check box clicks go to the adapter's child-click listener.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.AudioShareResult;
import com.welraria.zbnote.utls.TimeUtils;

import java.util.List;

public class MyAudioShareAdapter extends BaseQuickAdapter<AudioShareResult.RecordsBean, BaseViewHolder> {
    List<AudioShareResult.RecordsBean> data;
    /**
     * 0 selects the dynamic-stroke icon and heading; any other value selects the audio-stroke
     * ones.
     */
    int type;
    public MyAudioShareAdapter(List<AudioShareResult.RecordsBean> data,int type) {
        super(R.layout.item_myshare, data);
        this.data = data;
        this.type = type;
    }

    private boolean isBianji = false;

    @Override
    protected void convert(BaseViewHolder helper, AudioShareResult.RecordsBean item) {

        helper.setText(R.id.tv_name, item.getSubTitle());
        helper.setText(R.id.tv_page, "共"+item.getTotalPage()+"页");
        // createTime must be a numeric string, or parseLong throws and binding fails.
        helper.setText(R.id.tv_date, TimeUtils.getTime(Long.parseLong(item.getCreateTime())));
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The box reflects the bean, so a click handler must update isCheck for a change to
        // survive rebinding.
        checkBox.setChecked(item.isCheck());
        ImageView iv = helper.getView(R.id.iv);
        if(type == 0){
            iv.setImageResource(R.mipmap.icon_share_biji);
            helper.setText(R.id.tv_title, "动态笔迹分享");
        }else{
            iv.setImageResource(R.mipmap.icon_share_luyin);
            helper.setText(R.id.tv_title, "有声笔迹分享");
        }
        TextView tv_shixiao = helper.getView(R.id.tv_shixiao);
        // The expired label appears only when expireFlag is exactly "1"; a null flag throws.
        if (item.getExpireFlag().equals("1")) {
            tv_shixiao.setVisibility(View.VISIBLE);
        } else {
            tv_shixiao.setVisibility(View.GONE);
        }
        if(isBianji){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
        if(helper.getLayoutPosition() == data.size()-1){
            helper.setVisible(R.id.view_divide,false);
        }else{
            helper.setVisible(R.id.view_divide,true);
        }
        // Routes check box taps to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.checkbox);
    }
    /**
     * 改变状态让list全部改为编辑状态
     *
     * @param bianji
     */
    public void setBianji(boolean bianji) {
        isBianji = bianji;
        notifyDataSetChanged();
    }

}

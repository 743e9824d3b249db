/*
 * Binds recently collected pages into item_recentcollect rows. Each row shows a checkbox, a
 * tv_guidang tag, a page label, the form name, the record title, the update time, a cover image
 * and a compressed stroke SVG overlay. The checkbox mirrors each record's check flag, is visible
 * only while isBinji is true, and reports taps through the child-click listener. The SVG address
 * takes the sfid from each record's getRecordSfid.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.RencentCollectBean;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.utls.SvgUtil;
import com.welraria.zbnote.utls.TimeUtils;

import java.util.List;

import okhttp3.OkHttpClient;

public class RecentCollectAdapter extends BaseQuickAdapter<RencentCollectBean.RecordsBean, BaseViewHolder> {

    OkHttpClient okHttpClient;

    /**
     * checkBox, recordsBean and position are overwritten on every bind, so they refer to the row
     * bound most recently.
     */
    CheckBox checkBox;
    RencentCollectBean.RecordsBean recordsBean;
    int position;
    private boolean isBinji;

    public RecentCollectAdapter( List<RencentCollectBean.RecordsBean> data) {
        super(R.layout.item_recentcollect, data);

    }

    @Override
    protected void convert( BaseViewHolder helper, RencentCollectBean.RecordsBean item ) {
        position=helper.getPosition();
        recordsBean = item;
        checkBox=helper.getView(R.id.checkbox);
        checkBox .setChecked(item.isCheck());
        if (isBinji){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }
        TextView tv_guidang=helper.getView(R.id.tv_guidang);
        // Filing "0" hides tv_guidang; any other value shows it.
        if (item.getFiling() .equals("0")){
            tv_guidang.setVisibility(View.GONE);
        }else {
            tv_guidang.setVisibility(View.VISIBLE);
        }
        ImageView imageView = helper.getView(R.id.iv_cover);
        helper.addOnClickListener(R.id.checkbox);

        // A name containing "页" is shown unchanged; otherwise it is wrapped, so "2" becomes "第2页".
        if (item.getPageName().contains("页")) {
            helper.setText(R.id.tv_page, item.getPageName());

        } else {
            helper.setText(R.id.tv_page, "第"+item.getPageName()+"页");

        }
        helper.setText(R.id.tv_type, item.getFormName());
        helper.setText(R.id.tv_name, item.getRecordTitle());
        helper.setText(R.id.tv_date, TimeUtils.getTime(item.getUpdateTime()));
        BitmapUtil.SetBitmapToImageView("https://www.pennote.example" + item.getPageUrl(), imageView);

        // 点状书写svg
        ImageView imageView1 = helper.getView(R.id.iv_url);
        // Built from the record's own sfid, "@", its page address and ".svg".
        String svgUrl="https://www.pennote.example/note/mobile/pageStroke/getCompressSvg/"+item.getRecordSfid()+
                "@"+item.getPageAddress()+".svg";
        SvgUtil.setSvgRoImageView(svgUrl,imageView1,0.1f);
    }


    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row shows or hides its
     * checkbox.
     */
    public  void  setBinji(boolean biaoji){
        isBinji=biaoji;
        notifyDataSetChanged();
    }


}

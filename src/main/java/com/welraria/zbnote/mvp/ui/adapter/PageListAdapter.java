/*
 * Binds one record's pages into item_pagelist rows, each with a cover image, a compressed stroke
 * SVG overlay, a page label, a favourite icon and a tv_guidang tag. The constructor fixes sfid and
 * isGuidang for the whole list. Each bind first looks up FormInfo rows in the local DBFlow store
 * by page address and sfid. A row without a match is blanked and left there, so a recycled view
 * shows no content from an earlier page. Matched rows load their images through BitmapUtil and
 * SvgUtil.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.utls.SvgUtil;

import java.util.List;

import okhttp3.OkHttpClient;

public class PageListAdapter extends BaseQuickAdapter<PageCoverBean.RecordsBean.PagesBean, BaseViewHolder> {


    Gson gson = new Gson();
    OkHttpClient okHttpClient;
    /**
     * Parsed with Long.parseLong on every bind, so it must hold a decimal number.
     */
    String sfid;
    /**
     * "0" hides tv_guidang on every matched row; any other value shows it.
     */
    String isGuidang;

    public PageListAdapter(String isGuidang, String sfid, List<PageCoverBean.RecordsBean.PagesBean> pagelist) {
        super(R.layout.item_pagelist, pagelist);
        this.sfid=sfid;
        this.isGuidang=isGuidang;
    }

    @Override
    protected void convert(BaseViewHolder helper, PageCoverBean.RecordsBean.PagesBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
         // Runs once per bound row on the binding thread; only whether any row came back is used.
         List<FormInfo> formInfos= SQLite.select().from(FormInfo.class)
                .where(FormInfo_Table.mpageAddress.is(item.getPageAddress()),FormInfo_Table.sfid.is(Long.parseLong(sfid))).queryList();
          // Pages with no matching FormInfo clear the row's content and return.
          if (formInfos.size()<1){
              helper.setText(R.id.tv_page, "");
              imageView.setImageDrawable(null);
              ((ImageView) helper.getView(R.id.iv_url)).setImageDrawable(null);
              ((ImageView) helper.getView(R.id.iv_shoucang)).setImageDrawable(null);
              helper.getView(R.id.tv_guidang).setVisibility(View.GONE);
              return;
          }

          TextView tv_guidang=helper.getView(R.id.tv_guidang);
          if (isGuidang.equals("0")){
              tv_guidang.setVisibility(View.GONE);
          }else {
              tv_guidang.setVisibility(View.VISIBLE);
          }


        // A name containing "页" is shown as is; otherwise it is wrapped, so "5" becomes "第5页".
        if (item.getPageName().contains("页")) {
            helper.setText(R.id.tv_page, item.getPageName());

        } else {
            helper.setText(R.id.tv_page, "第"+item.getPageName()+"页");

        }
        ImageView iv_shoucang = helper.getView(R.id.iv_shoucang);
        // Only a fav of "1" shows the filled icon; null, empty or any other value shows the plain
        // one.
        if (!TextUtils.isEmpty(item.getFav())){
            if (item.getFav().equals("1")){
                iv_shoucang .setImageResource(R.mipmap.iv_shoucang_true);
            } else {
                iv_shoucang .setImageResource(R.mipmap.icon_shoucang);
            }
        }else {
            iv_shoucang .setImageResource(R.mipmap.icon_shoucang);
        }


        // The page URL is appended straight after the host with no separator added.
        BitmapUtil.SetBitmapToImageView("https://www.pennote.example" + item.getPageUrl(), imageView);
        // 点状书写svg
        ImageView imageView1 = helper.getView(R.id.iv_url);
        // The SVG address is the fixed path followed by the adapter's sfid, "@", the page address
        // and ".svg"; it is then handed to SvgUtil for iv_url.
        String svgUrl="https://www.pennote.example/note/mobile/pageStroke/getCompressSvg/"+sfid+"@"+item.getPageAddress()+".svg";
        SvgUtil.setSvgRoImageView(svgUrl,imageView1,0.1f);
    }

}

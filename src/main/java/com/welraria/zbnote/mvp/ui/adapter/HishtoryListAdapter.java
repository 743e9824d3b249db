/*
 * Binds history records to rows. Each row gets the title, form name, an archived label, a
 * time-of-day icon, date, time and year labels from the page update time, and a page label. Two
 * server images are loaded: the page background goes into iv_url and the compressed SVG strokes
 * into iv_cover, the reverse of FillingDetailAdapter's view ids. mWidth and mHeight are
 * overwritten with each bound record's print size.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.HishtoryBean;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.utls.SvgUtil;
import com.welraria.zbnote.utls.TimeUtils;

import java.security.MessageDigest;
import java.util.List;

import okhttp3.OkHttpClient;

public class HishtoryListAdapter extends BaseQuickAdapter<HishtoryBean.RecordsBean, BaseViewHolder> {

    private OkHttpClient okHttpClient;
    int mWidth;
    int mHeight;

    public HishtoryListAdapter(List<HishtoryBean.RecordsBean> data) {
        super(R.layout.item_hishtorylist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HishtoryBean.RecordsBean item) {
        mWidth = item.getPrintWidth();
        mHeight = item.getPrintHeight();
        helper.setText(R.id.tv_name, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageView iv_url = helper.getView(R.id.iv_url);
        TextView tv_guidang = helper.getView(R.id.tv_guidang);
        // tv_guidang is hidden only when filing is exactly "0"; any other value shows it, and a
        // null filing throws.
        if (item.getFiling().equals("0")) {
            tv_guidang.setVisibility(View.GONE);
        } else {
            tv_guidang.setVisibility(View.VISIBLE);
        }
        ImageView iv_state = helper.getView(R.id.iv_state);
        // The icon follows the value of TimeUtils.getTime2: 0–5 gives icon_wanshang, 6–11
        // icon_liming and 12–17 icon_baitian. Anything else, including negative values or 18 and
        // above, falls back to icon_wanshang; for example, 14 picks icon_baitian.
        if (-1 < TimeUtils.getTime2(item.getPage().getUpdateTime()) && TimeUtils.getTime2(item.getPage().getUpdateTime()) < 6) {
            iv_state.setImageResource(R.mipmap.icon_wanshang);
        } else if (5 < TimeUtils.getTime2(item.getPage().getUpdateTime()) && TimeUtils.getTime2(item.getPage().getUpdateTime()) < 12) {
            iv_state.setImageResource(R.mipmap.icon_liming);
        } else if (11 < TimeUtils.getTime2(item.getPage().getUpdateTime()) && TimeUtils.getTime2(item.getPage().getUpdateTime()) < 18) {
            iv_state.setImageResource(R.mipmap.icon_baitian);
        } else {
            iv_state.setImageResource(R.mipmap.icon_wanshang);
        }
        helper.setText(R.id.tv_type, item.getFormName());
        helper.setText(R.id.tv_date, TimeUtils.getTime3(item.getPage().getUpdateTime()));
        helper.setText(R.id.tv_time, TimeUtils.getTime1(item.getPage().getUpdateTime()));
        helper.setText(R.id.tv_year, TimeUtils.getTime4(item.getPage().getUpdateTime()) + "年");
        // Names containing 页 are shown as they are; otherwise "2" becomes "第2页".
        if (item.getPage().getPageName().contains("页")) {
            helper.setText(R.id.tv_page, item.getPage().getPageName());
        } else {
            helper.setText(R.id.tv_page, "第" + item.getPage().getPageName() + "页");
        }
        BitmapUtil.SetBitmapToImageView("https://www.note-cloud.example" + item.getPage().getPageUrl(), iv_url);

        // The overlay URL joins the record's sfid and the page address with "@".
        SvgUtil.setSvgRoImageView("https://www.note-cloud.example/note/mobile/pageStroke/getCompressSvg/" + item.getSfid() + "@" + item.getPage().getPageAddress() + ".svg", imageView, 0.1f);

    }

    /**
     * Glide transformation that passes the bitmap through and leaves the disk cache key untouched.
     */
    private class FormDrawImgTransformation extends BitmapTransformation {

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return toTransform;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }
}

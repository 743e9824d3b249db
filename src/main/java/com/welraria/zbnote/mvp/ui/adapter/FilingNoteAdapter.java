/*
 * Shows filed notebooks as cover images with titles. In edit mode each row also shows a checkbox
 * that mirrors the record's check flag. setBianji switches edit mode for all rows and rebinds
 * them. Checkbox taps go to the adapter's item-child click listener rather than being handled
 * here.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.utls.ImageLoader;

import java.util.List;

public class FilingNoteAdapter extends BaseQuickAdapter<PageCoverBean.RecordsBean, BaseViewHolder> {


    public FilingNoteAdapter(List<PageCoverBean.RecordsBean> data) {
        super(R.layout.item_fillingnote, data);
    }

    boolean isBianji;
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.bg_note)
            .skipMemoryCache(true);//跳过内存缓存


    @Override
    protected void convert(BaseViewHolder helper, PageCoverBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        CheckBox ck = helper.getView(R.id.ck);// item 里的控件
        if (isBianji) {
            ck.setVisibility(View.VISIBLE);
        } else {
            ck.setVisibility(View.GONE);
        }
        // Set on every bind because recycled checkboxes would otherwise keep an earlier row's
        // state.
        if (item.isCheck()) {
            ck.setChecked(true);
        } else {
            ck.setChecked(false);
        }
        // Registers ck with BaseQuickAdapter so its taps reach the item-child click listener.
        helper.addOnClickListener(R.id.ck);
        ImageView iv_cover = helper.getView(R.id.iv_cover);// item 里的控件

        // The cover path is appended to the service host; bg_note serves as both the placeholder
        // and the error image.
        ImageLoader.getInstance().loadImage(mContext, "https://www.pennotes.example" + item.getCoverUrl(), R.mipmap.bg_note, R.mipmap.bg_note, iv_cover);
    }


    public void setBianji(boolean isBianji) {
        this.isBianji = isBianji;
        // A full refresh is needed because the checkbox visibility of every visible row depends on
        // this flag.
        notifyDataSetChanged();
    }
}

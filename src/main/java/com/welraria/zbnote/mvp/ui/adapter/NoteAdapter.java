/*
 * Binds page-cover records into item_checkbook cells. It writes the title and chooses the cell
 * image from it: a non-empty title shows the note background, and a null or empty title shows the
 * add image.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;

import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<PageCoverBean.RecordsBean, BaseViewHolder> {

    /**
     * Holds the same list that is passed to the base class.
     */
    List<PageCoverBean.RecordsBean> data;

    public NoteAdapter( List<PageCoverBean.RecordsBean> data) {
        super(R.layout.item_checkbook, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PageCoverBean.RecordsBean item) {
        helper.setText(R.id.title, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_add);
        // TextUtils.isEmpty treats null and "" alike, so both pick the add image.
        if (!TextUtils.isEmpty(item.getTitle())) {
            imageView.setImageResource(R.mipmap.bg_note);
        } else {
            imageView.setImageResource(R.mipmap.bg_add);
        }

    }
}

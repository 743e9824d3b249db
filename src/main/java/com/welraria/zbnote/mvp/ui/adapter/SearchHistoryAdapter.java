/*
 * Binds search-history strings into item_serachhistory rows. A non-empty string shows its text and
 * hides iv_pull. An empty string hides the text and shows iv_pull instead.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.item_serachhistory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView=helper.getView(R.id.tv_search);
        ImageView imageView=helper.getView(R.id.iv_pull);
        textView.setText(item);
        // Only the exact empty string takes the image branch; a string of spaces is still shown as
        // text.
        if (item.equals("")){
            textView.setVisibility(View.GONE);
            imageView .setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.VISIBLE);
            imageView .setVisibility(View.GONE);
        }


    }
}

/*
 * Inflates item_hishtorylist_item for each ShopBean without binding any field, so every row shows
 * only the layout's own content.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.ShopBean;

import java.util.List;

public class HishtoryListItemAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public HishtoryListItemAdapter(List<ShopBean> data) {
        super(R.layout.item_hishtorylist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
    }
}

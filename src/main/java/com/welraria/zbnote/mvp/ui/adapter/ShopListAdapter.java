/*
 * Binds ShopBean items to item_shoplist rows; convert sets nothing, so each row shows the layout
 * exactly as inflated.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.ShopBean;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public ShopListAdapter(List<ShopBean> data) {
        super(R.layout.item_shoplist, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {

    }
}

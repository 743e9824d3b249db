/*
 * Shows one row per BaseDatasBean item, with the item name in tv_name and the item data in
 * tv_content, using the adapter_identifylist layout.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.IdentificationDetail;

import java.util.List;

public class IdentifyListAdapter extends BaseQuickAdapter<IdentificationDetail.BaseDatasBean, BaseViewHolder> {
    public IdentifyListAdapter(List<IdentificationDetail.BaseDatasBean> data) {
        super(R.layout.adapter_identifylist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentificationDetail.BaseDatasBean item) {
        helper.setText(R.id.tv_name,item.getItemName());
        helper.setText(R.id.tv_content,item.getItemData());
    }
}

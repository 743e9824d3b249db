/*
 * Lists MessageBean rows with item_messagelist. The only binding is the divider, which is visible
 * on every row except the last; no bean field is displayed.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MessageBean;

import java.util.List;

public class MessageListAdpater extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    /**
     * The same list passed to super, kept to find the last position.
     */
    List<MessageBean> data;
    public MessageListAdpater(List<MessageBean> data) {
        super(R.layout.item_messagelist, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        if(helper.getLayoutPosition() == data.size()-1){
            helper.setVisible(R.id.view_divide,false);
        }else{
            helper.setVisible(R.id.view_divide,true);
        }

    }
}

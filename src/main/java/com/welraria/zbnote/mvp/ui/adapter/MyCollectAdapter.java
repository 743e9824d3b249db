/*
 * Lists favourite folders with name and content count. In edit mode, check boxes appear only on
 * folders whose modify flag is set. Other folders get an invisible, unclickable box that still
 * takes space, and their bean check state is cleared. Outside edit mode all boxes are gone and
 * unchecked in the view, while bean check state is left as it was.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.MyCollectBean;

import java.util.List;

/**
 * 我的收藏列表
 *
 */
public class MyCollectAdapter extends BaseQuickAdapter<MyCollectBean, BaseViewHolder> {
    List<MyCollectBean> data;
    public MyCollectAdapter(List<MyCollectBean> data) {
        super(R.layout.item_my_collect, data);
        this.data = data;
    }

    /**
     * Edit mode flag, set through setBinji, which also rebinds all rows.
     */
    private boolean isBinji;

    @Override
    protected void convert(BaseViewHolder helper, MyCollectBean item) {

        helper.setText(R.id.tv_name, item.getFavName());

        // For example, a count of 5 is shown as "5个内容".
        helper.setText(R.id.tv_num, item.getFavPagesCount() + "个内容");

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The divider is shown on every row except the last one.
        helper.setVisible(R.id.view_divide, helper.getLayoutPosition() != data.size()-1);

        // The box is first bound from the bean; a locked folder's box may keep this state for the
        // current bind even after its bean is cleared below, but it is invisible.
        checkBox.setChecked(item.isCheck());
        if (isBinji) {
            // 不可编辑无modifyflag文件夹  不可点击、不可见
            if (item.isMofidyFlag()){
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setClickable(true);
            }else {
                // 4不可见但占位  8不可见且不占位
                checkBox.setVisibility(View.INVISIBLE);
                checkBox.setClickable(false);
                // Clearing the bean keeps locked folders out of any selection made in edit mode.
                item.setCheck(false);
            }
        } else {
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
        }
        // Routes check box taps to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.checkbox);
    }
    /**
     * 改变状态让list全部改为编辑状态
     *
     * @param binji
     */
    public void setBinji(boolean binji) {
        isBinji = binji;
        notifyDataSetChanged();
    }

}

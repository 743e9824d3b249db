/*
 * Binds recording records into item_mysound rows. Each row shows its titles, a tv_guidang tag,
 * page names joined by "/" and a checkbox whose visibility follows isBianji. Page names come from
 * getPageName, which queries the local FormInfo table through DBFlow by the record's sfid and page
 * number. A bound row therefore runs up to three queries on the thread that calls convert.
 * setBianji updates the flag and redraws all rows, and checkbox taps go to the child-click
 * listener.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.RecordListBean;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;

import java.util.List;

public class MySoundAdapter extends BaseQuickAdapter<RecordListBean.RecordsBean, BaseViewHolder> {

    /**
     * Read on every bind; change it through setBianji so the rows are redrawn.
     */
    boolean isBianji;

    public MySoundAdapter(List<RecordListBean.RecordsBean> data) {
        super(R.layout.item_mysound, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean.RecordsBean item) {
        helper.setText(R.id.tv_recordName, item.getTitle());
        helper.setText(R.id.tv_name, item.getRecordTitle());
        TextView tv_guidang = helper.getView(R.id.tv_guidang);
        // tv_guidang is hidden only for filing "0"; any other value shows it.
        if (item.getFiling().equals("0")) {
            tv_guidang.setVisibility(View.GONE);
        } else {
            tv_guidang.setVisibility(View.VISIBLE);
        }
        // Fewer than four pages are all joined with "/" and no trailing slash, for example pages
        // named "1" and "2" give "第1页/第2页". An empty page list leaves the label empty.
        if (item.getPages().size() < 4) {
            String pagename = "";
            for (int i = 0; i < item.getPages().size(); i++) {
                if (i == item.getPages().size() - 1) {
                    pagename += getPageName(item.getRecordSfid(), item.getPages().get(i));
                } else {
                    pagename += getPageName(item.getRecordSfid(), item.getPages().get(i)) + "/";
                }
            }
            helper.setText(R.id.tv_page, pagename);
        } else {
            // Four or more pages show the first three, then "...".
            helper.setText(R.id.tv_page, getPageName(item.getRecordSfid(), item.getPages().get(0)) + "/"
                    + getPageName(item.getRecordSfid(), item.getPages().get(1)) + "/"
                    + getPageName(item.getRecordSfid(), item.getPages().get(2)) + "...");
        }
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.isCheck());
        if (isBianji) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.checkbox);
    }

    public boolean isBianji() {
        return isBianji;
    }

    public void setBianji( boolean isBianji ) {
        this.isBianji = isBianji;
        notifyDataSetChanged();
    }

    /**
     * 根据sfid和页面获取页面名称
     *
     * @param sfid
     * @param page
     */
    public String getPageName(String sfid, int page) {
        // sfid is parsed with Long.parseLong, so a non-numeric value throws NumberFormatException.
        // querySingle gives the first matching row or null.
        FormInfo formInfo = SQLite.select()
                .from(FormInfo.class)
                .where(FormInfo_Table.sfid.is(Long.parseLong(sfid)),
                        FormInfo_Table.page.is(page))
                .querySingle();
        if (formInfo != null) {
            // A stored name that already contains "页" is returned unchanged; any other name is
            // wrapped, so "3" becomes "第3页". No matching row yields "", which leaves an empty
            // segment between the slashes of the joined label.
            if (formInfo.getPageName().contains("页")) {
                return formInfo.getPageName();

            } else {
                return "第"+formInfo.getPageName()+"页";
            }
        } else {
            return "";
        }
    }
}

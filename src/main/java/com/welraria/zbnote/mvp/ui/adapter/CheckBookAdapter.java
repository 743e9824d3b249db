/*
 * Fills a list of notebook records for one page address. Each row shows the record's title, a
 * cover image and a compressed stroke SVG for the first of its pages at that address, plus a
 * checkbox. The checkbox is ticked only for the record whose sfid matches the public sfid field.
 * Callers set sfid and then refresh the adapter to move the tick.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.utls.SvgUtil;

import java.util.List;
import java.util.stream.Collectors;

public class CheckBookAdapter extends BaseQuickAdapter<PageCoverBean.RecordsBean, BaseViewHolder> {

    List<PageCoverBean.RecordsBean> tempFormList;
    /**
     * Sfid of the selected record; while it stays null no checkbox is ticked, since equals(null)
     * is false.
     */
    public String sfid = null;

    public CheckBookAdapter(List<PageCoverBean.RecordsBean> tempFormList, String pageAddress) {
        super(R.layout.fragment_book, tempFormList);
        this.tempFormList = tempFormList;
        this.pageAddress = pageAddress;
    }

    /**
     * Address compared against each page's pageAddress in convert; a page whose address is null
     * throws NullPointerException in the filter.
     */
    public String pageAddress;

    @Override
    protected void convert(BaseViewHolder helper, PageCoverBean.RecordsBean item) {
        ImageView iv_url = helper.getView(R.id.iv_url);// item 里的控件
        ImageView iv_add = helper.getView(R.id.iv_add);// item 里的控件


        helper.setText(R.id.tv_name, item.getTitle());

        // Keeps only pages at this address; if none match, neither image request is made for the
        // row.
        List<PageCoverBean.RecordsBean.PagesBean> pages = item.getPages().stream().filter(s -> s.getPageAddress().equals(pageAddress)).collect(Collectors.toList());

        if (pages != null && pages.size() > 0) {
            // The image path joins the record's form sfid and the matched page number with '@'
            // separators; the SVG path joins the record sfid and the page address the same way.
            BitmapUtil.SetBitmapToImageView("https://www.pennotes.example/admin/sys-file/assets/" + item.getFormSfid() + "@" + pages.get(0).getPage() + "@Medium.jpg", iv_url);
            SvgUtil.setSvgRoImageView("https://www.pennotes.example/note/mobile/pageStroke/getCompressSvg/" + item.getSfid() + "@" + pageAddress + ".svg", iv_add, 0.1f);
        }
        RelativeLayout relative = helper.getView(R.id.rl_bg);// item 里的控件


        CheckBox checkbox = helper.getView(R.id.checkbox);// item 里的控件
        Log.e("已选择的智能本", "已选择的智能本：" + sfid);
        // Both branches set the state because rows are recycled and would otherwise keep a tick
        // from an earlier record.
        if (item.getSfid().equals(sfid)) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        Log.e("item", item.getFormName());

    }
}

/*
 * Shows one page of a filled form record read-only: the page's cover image with its saved strokes
 * drawn over it from the server's SVG. newInstance puts the record sfid and the serializable page
 * bean into the arguments, and onCreateView reads them back and starts both loads into the
 * layout's two image views.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.common.ZBFormUtil;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.utls.SvgUtil;

public class FillingRecordFragment extends Fragment {

    View view;
    String sfid;
    PageCoverBean.RecordsBean.PagesBean pagesBean;

    /**
     * The record's sfid and the page go in the fragment's arguments, so a fragment recreated by the
     * system still shows its page.
     */
    public static FillingRecordFragment newInstance(String sfid, PageCoverBean.RecordsBean.PagesBean pagesBean) {
        FillingRecordFragment fragment = new FillingRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sfid", sfid);
        bundle.putSerializable("pagesBean", pagesBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view is detached from its former parent and returned unchanged, so the arguments
        // are read and the images loaded only on first inflation.
        if (view != null) {
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_filling_record, container, false);
        sfid = getArguments().getString("sfid");
        pagesBean = (PageCoverBean.RecordsBean.PagesBean) getArguments().getSerializable("pagesBean");
        // If either argument is missing, the empty layout is returned.
        if (sfid != null && pagesBean != null) {

            ImageView ivCoverDp = view.findViewById(R.id.iv_cover_dp);
            ImageView ivStrokeDp = view.findViewById(R.id.draw_url_svg);
            //获取表单页背景图
            String coverUrl = "https://www.note-forms.example" + pagesBean.getPageUrl();
            BitmapUtil.SetBitmapToImageView(coverUrl, ivCoverDp);

            //获取页面笔迹
            String svgUrl = "https://www.note-forms.example/note/mobile/pageStroke/getCompressSvg/" + sfid + "@" + pagesBean.getPageAddress() + ".svg";
            // Unlike the editing fragment, the SVG is drawn straight into the view, with no
            // listener receiving the strokes.
            SvgUtil.setSvgRoImageView(svgUrl, ivStrokeDp, (float) ZBFormUtil.Scale);
        }
        return view;
    }
}

/*
 * Lays out each page of a record as a drawing canvas over its cover image in fragment_draw_paint.
 * convert first registers a one-shot layout listener that copies the rl_vover container's size
 * into mWidth and mHeight. It then posts a runnable that compares the page's aspect ratio with the
 * container's, sizes the drawing layout and the image from the record's print dimensions, loads
 * the cover and adds a new CanvasFrame. A second one-shot listener passes the laid-out size to
 * that canvas and routes touches on the layout to it. The size fields, canvasFrame and mStrokeView
 * are shared by all rows and hold the values from the most recent bind.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tstudy.blepenlib.data.CoordinateInfo;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.widget.CanvasFrame;

import java.util.List;

public class PaintPagerAdapter extends BaseQuickAdapter<PageCoverBean.RecordsBean.PagesBean, BaseViewHolder> {

    /**
     * Overwritten by each convert, so it refers to the page bound last.
     */
    PageCoverBean.RecordsBean.PagesBean pagesBean;
    private CanvasFrame canvasFrame;
    private CanvasFrame.SignatureView mStrokeView;
    /**
     * Written only by the layout listener, so they stay at their previous values until the
     * container has been laid out.
     */
    private int mWidth;
    private int mHeight;
    private int realWidth;
    private int realHeight;
    PageCoverBean.RecordsBean recordsBean;

    public PaintPagerAdapter( List<PageCoverBean.RecordsBean.PagesBean> data ,PageCoverBean.RecordsBean recordsBean) {
        super(R.layout.fragment_draw_paint, data);
        this.recordsBean=recordsBean;
    }

    @Override
    protected void convert( BaseViewHolder helper, PageCoverBean.RecordsBean.PagesBean item ) {
        this.pagesBean=item;
        helper.setText(R.id.tv_address, item.getPageAddress());
        LinearLayout freeDrawLayout = helper.getView(R.id.note);
        ImageView imageView = helper.getView(R.id.iv_cover);
        RelativeLayout relativeLayout  = helper.getView(R.id.rl_vover);
        // Reads the container's width and height once it is laid out, then removes the listener.
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                relativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mWidth=relativeLayout.getWidth();//得到控件的宽高，先测量控件宽高在获取控件的宽高
                mHeight=relativeLayout.getHeight();
            }
        });
        freeDrawLayout.post(new Runnable() {
            @Override
            public void run() {

                // The container ratio is a float division, so it does not truncate.
                if (recordsBean.getPageHeight()/recordsBean.getPageWidth()>(float) mHeight/mWidth){
                    // Keeps the print height and scales width by the page ratio.
                    realHeight=recordsBean.getPrintHeight();
                    // With print height 800 and page size 210 by 297, the width is 800*210/297 =
                    // 565.6, cut to 565.
                    realWidth=(int) (recordsBean.getPrintHeight()*recordsBean.getPageWidth()/recordsBean.getPageHeight());
                }else {
                    realWidth=recordsBean.getPrintWidth();
                    // With print width 600 and page size 210 by 297, the height is 600*297/210 =
                    // 848.6, cut to 848.
                    realHeight=(int) (recordsBean.getPrintWidth()*recordsBean.getPageHeight()/recordsBean.getPageWidth());
                }
                // One params object is applied to both the drawing layout and the cover image, so
                // both are centred at the same size.
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(realWidth, realHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                freeDrawLayout.setLayoutParams(params);
                imageView.setLayoutParams(params);
                BitmapUtil.SetBitmapToImageView("https://www.pennote.example" + item.getPageUrl(), imageView);
                // The canvas is built from the computed size; mStrokeView keeps its inner view
                // from this latest bind.
                canvasFrame = new CanvasFrame(mContext, realWidth, realHeight);
                mStrokeView = canvasFrame.bDrawl;
                freeDrawLayout.addView(canvasFrame);
                canvasFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.d(TAG, "onGlobalLayout: ");
                        //一定要移除这个监听，才能防止内存泄露
                        canvasFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The canvas takes the drawing layout's actual size after layout, not
                        // realWidth and realHeight, and only after that does the layout forward
                        // touches to it.
                        canvasFrame.setLayout(freeDrawLayout.getWidth(), freeDrawLayout.getHeight());
                        freeDrawLayout.setOnTouchListener(canvasFrame.mTouchListener);
                    }
                });
            }
        });


    }

    public void setData(CoordinateInfo coordinateInfo) {

    }

}

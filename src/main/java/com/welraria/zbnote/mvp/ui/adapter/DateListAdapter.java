/*
 * Shows recently edited note pages. Each row gets the form name, title, a filed marker, a page
 * label, the update time, the page's cover image and a compressed stroke SVG. The class also has a
 * local path for drawing strokes onto a bitmap: drawStroke sets the scale factors from the form's
 * printed size stored in the database, then hands each stroke's points to addHwData2Path, which
 * builds the path in scaled coordinates. Those two methods share mScaleX, mScaleY, mPath, mPaint
 * and canvas. drawStroke also reads recordsBean, which convert overwrites with each item it binds.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.DateListBean;
import com.welraria.zbnote.bean.ZBHPenPoint;
import com.welraria.zbnote.db.FormInfo;
import com.welraria.zbnote.db.FormInfo_Table;
import com.welraria.zbnote.db.FormMessageInfo;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.utls.SvgUtil;
import com.welraria.zbnote.utls.TimeUtils;

import java.security.MessageDigest;
import java.util.List;

import okhttp3.OkHttpClient;

public class DateListAdapter extends BaseQuickAdapter<DateListBean, BaseViewHolder> {

    OkHttpClient okHttpClient;
    Gson gson = new Gson();
    /**
     * Turns off Glide's memory and disk caching for requests built with these options, so images
     * are fetched fresh each time.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);
    private Canvas canvas = null;
    private Paint mPaint;
    /**
     * Starting scale factors; drawStroke replaces both before drawing.
     */
    private float mScaleX = 0.1929f;/////笔迹适应缩放
    private float mScaleY = 0.23457f;////笔迹适应缩放
    /**
     * Reused for every stroke and reset before each one.
     */
    private Path mPath = new Path();
    DateListBean recordsBean;

    public DateListAdapter(List<DateListBean> list) {
        super(R.layout.item_recentcollect, list);
        initPaint();
    }


    /**
     * Black 2px round-joined stroke with anti-aliasing, filtering and dithering; drawStroke
     * overrides colour and width per stroke.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.BLACK);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // setFlags replaces all flags at once. It keeps anti-aliasing and dithering but clears the
        // bitmap-filter flag set above, which the later setFilterBitmap turns back on.
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStrokeWidth(2.0f);
        mPaint.setFilterBitmap(true);

    }

    @Override
    protected void convert(BaseViewHolder helper, DateListBean item) {
        // Remembered for drawStroke, so it holds whichever row was bound last.
        recordsBean = item;
        ImageView iv_cover = helper.getView(R.id.iv_cover);// item 里的控件
        helper.setText(R.id.tv_type, item.getFormName());
        helper.setText(R.id.tv_name, item.getTitle());
        TextView tv_guidang = helper.getView(R.id.tv_guidang);// item 里的控件

        // Filing "0" hides the filed marker; any other value shows it, and a null value throws
        // NullPointerException.
        if (item.getFiling().equals("0")) {
            tv_guidang.setVisibility(View.GONE);
        } else {
            tv_guidang.setVisibility(View.VISIBLE);
        }


        // Names that already contain 页 are shown as-is; otherwise a name such as "3" becomes
        // "第3页".
        if (item.getPage().getPageName().contains("页")) {
            helper.setText(R.id.tv_page, item.getPage().getPageName());

        } else {
            helper.setText(R.id.tv_page, "第" + item.getPage().getPageName() + "页");

        }
        helper.setText(R.id.tv_date, TimeUtils.getTime(item.getPage().getUpdateTime()));
        // The item's page URL is a path appended to the service host.
        BitmapUtil.SetBitmapToImageView("https://www.pennotes.example" + item.getPage().getPageUrl(), iv_cover);
        ImageView iv_url = helper.getView(R.id.iv_url);// item 里的控件

        // The stroke overlay path joins the record sfid and the page address with '@', and is
        // loaded with a factor of 0.1f.
        SvgUtil.setSvgRoImageView("https://www.pennotes.example/note/mobile/pageStroke/getCompressSvg/" + item.getSfid() + "@" + item.getPage().getPageAddress() + ".svg", iv_url, 0.1f);
    }


    private void drawStroke(ImageView imageView, Bitmap bitmap, List<FormMessageInfo> formMessageInfos1) {
        // Does nothing unless there is a bitmap and at least one stroke. It also returns without
        // drawing if the database has no form with the record's sfid, and Long.valueOf throws
        // NumberFormatException for a non-numeric sfid.
        if (bitmap != null && formMessageInfos1 != null && formMessageInfos1.size() > 0) {

            // Drawing goes straight into the passed bitmap, so it must be mutable or the Canvas
            // constructor throws.
            canvas = new Canvas(bitmap);//创建从底层位图
            int mWidth = bitmap.getWidth();//画布宽度
            int mHeight = bitmap.getHeight();//画布高度

            List<FormInfo> formList = SQLite.select().from(FormInfo.class).where(FormInfo_Table.sfid.is(Long.valueOf(recordsBean.getSfid()))).queryList();
            if (formList.size() == 0) {
                return;
            }
            double formWidthMM = formList.get(0).getPrintHeight();
            double formHeightMM = formList.get(0).getPrintWidth();

            // The scale maps form millimetres to bitmap pixels, pairing the larger form dimension
            // with the larger bitmap side. For example, an 800×600 bitmap with formHeightMM 297
            // and formWidthMM 210 gives mScaleX 800/297 ≈ 2.69 and mScaleY 600/210 ≈ 2.86.
            if (mWidth > mHeight) {
                if (formHeightMM > formWidthMM) {
                    mScaleX = (float) mWidth / (float) formHeightMM;////笔迹适应缩放
                    mScaleY = (float) mHeight / (float) formWidthMM;////笔迹适应缩放
                } else {
                    mScaleX = (float) mWidth / (float) formWidthMM;////笔迹适应缩放
                    mScaleY = (float) mHeight / (float) formHeightMM;////笔迹适应缩放
                }

            } else {
                if (formHeightMM > formWidthMM) {
                    mScaleY = (float) mHeight / (float) formHeightMM;////笔迹适应缩放
                    mScaleX = (float) mWidth / (float) formWidthMM;////笔迹适应缩放
                } else {
                    mScaleY = (float) mHeight / (float) formWidthMM;////笔迹适应缩放
                    mScaleX = (float) mWidth / (float) formHeightMM;////笔迹适应缩放
                }
            }

            for (FormMessageInfo info : formMessageInfos1) {
                mPath.reset();
                // Each stroke's points are stored as a JSON array and parsed into ZBHPenPoint
                // objects.
                List<ZBHPenPoint> noteHandDrawEntities = gson.fromJson(info.getStrokePoint(), new TypeToken<List<ZBHPenPoint>>() {
                }.getType());
                addHwData2Path(noteHandDrawEntities, mPath);

                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                mPaint.setColor(Color.parseColor(info.getC()));
                // The stroke's thickness is scaled by bitmap width over form height: tn 0.5 on an
                // 800px bitmap with formHeightMM 200 gives 2.0px.
                mPaint.setStrokeWidth((float) (info.getTn() * mWidth / formHeightMM));
                int drawFilters = 3;
                //抗锯齿
                int flags = 0;
                // Clears no paint flags and sets 3, that is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG,
                // for everything drawn on this canvas.
                PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(flags, drawFilters);
                canvas.setDrawFilter(drawFilter);

                canvas.drawPath(mPath, mPaint);
            }

            // The bitmap is shown only after every stroke has been drawn into it.
            imageView.setImageBitmap(bitmap);
        }
    }

    private void addHwData2Path(List<ZBHPenPoint> noteHandDrawEntities, Path path) {
        // Null or empty point lists leave the path untouched.
        if (noteHandDrawEntities == null || (noteHandDrawEntities != null && noteHandDrawEntities.size() <= 0)) {
            return;
        }
        boolean isFirst = true;
        for (ZBHPenPoint drawDot : noteHandDrawEntities) {
            if (isFirst) {
                // The first point starts the subpath, and every coordinate is multiplied by the
                // scale factors: with the starting scales, (100, 200) lands at about (19.29,
                // 46.91).
                path.moveTo(Float.valueOf(drawDot.getX()) * mScaleX, Float.valueOf(drawDot.getY()) * mScaleY);
                isFirst = false;
            } else {
                // All three cubicTo points work out to the same scaled position, because the
                // midpoint of a coordinate with itself is that coordinate, so each segment runs
                // straight to the new point.
                path.cubicTo(Float.valueOf(drawDot.getX()) * mScaleX, Float.valueOf(drawDot.getY()) * mScaleY,
                        (Float.valueOf(drawDot.getX()) + Float.valueOf(drawDot.getX())) / 2 * mScaleX, (Float.valueOf(drawDot.getY()) + Float.valueOf(drawDot.getY())) / 2 * mScaleY,
                        Float.valueOf(drawDot.getX()) * mScaleX, Float.valueOf(drawDot.getY()) * mScaleY);
            }
        }
    }

    /**
     * Passes bitmaps through unchanged and adds nothing to the disk cache key.
     */
    private class FormDrawImgTransformation extends BitmapTransformation {

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

            return toTransform;
        }


        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }
}

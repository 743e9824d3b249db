/*
 * Binds each page of a filling record to a list row. It looks up the stored FormInfo for the page
 * address and sfid, fills the time and page labels, and loads the page background and a compressed
 * SVG stroke overlay from the server into two image views. The matched FormInfo's print width and
 * height stay in mWidth/mHeight. drawStroke and addHwData2Path use those fields as a separate
 * route that paints FormMessageInfo strokes directly onto a bitmap. They share one Path, one Paint
 * and the scale fields, so drawStroke always works with the print size of the row that convert
 * bound most recently.
 */
package com.welraria.zbnote.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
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

public class FillingDetailAdapter extends BaseQuickAdapter<PageCoverBean.RecordsBean.PagesBean, BaseViewHolder> {

    /**
     * Parses each FormMessageInfo stroke-point JSON string into a list of ZBHPenPoint.
     */
    Gson gson = new Gson();
    private Canvas canvas = null;
    /**
     * Initial scale factors only; drawStroke recomputes both from the bitmap size and print size
     * before it builds any path.
     */
    private float mScaleX = 0.1929f;//X轴放大系数
    private float mScaleY = 0.23457f;//Y轴放大系数
    /**
     * One Path shared by all strokes; it is reset before each stroke is appended.
     */
    private Path mPath = new Path();
    private Paint mPaint;
    OkHttpClient okHttpClient;
    /**
     * Print size of the last bound page's FormInfo, read by drawStroke for scaling and stroke
     * width.
     */
    int mHeight;
    int mWidth;
    /**
     * Record id: parsed as a long for the database query and inserted verbatim into the SVG
     * overlay URL.
     */
    String sfid;

    public FillingDetailAdapter(String sfid, List<PageCoverBean.RecordsBean.PagesBean> data) {
        super(R.layout.item_fillingdetail, data);
        initPaint();
        this.sfid = sfid;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.BLACK);

        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // setFlags replaces the whole flag set, so the filter-bitmap flag set above is cleared
        // here and has to be set again at the end. Anti-alias and dither survive only because they
        // are in this mask.
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStrokeWidth(2);
        mPaint.setFilterBitmap(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageCoverBean.RecordsBean.PagesBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);

            // Only pages that have a FormInfo row for this page address and sfid are bound; sfid
            // must parse as a long or this throws. With no matching row the holder's image, stroke
            // overlay, page name and time are cleared.
            List<FormInfo> synchInkResults = SQLite.select().from(FormInfo.class).where(FormInfo_Table.mpageAddress.is(item.getPageAddress()),FormInfo_Table.sfid.is(Long.parseLong(sfid))).queryList();
            if(synchInkResults.size() < 1){
                imageView.setImageDrawable(null);
                ((ImageView) helper.getView(R.id.iv_url)).setImageDrawable(null);
                helper.setText(R.id.tv_page, "");
                helper.setText(R.id.tv_time, "");
                return;
            }
            // When several rows match, only the first row's print size is used.
            mWidth = synchInkResults.get(0).getPrintWidth();
            mHeight = synchInkResults.get(0).getPrintHeight();
            // A missing or non-numeric update time leaves tv_time with whatever text the holder
            // already had. A parse failure is caught and logged.
            if (item.getUpdateTime() != null && !item.getUpdateTime().toString().isEmpty()) {
                try {
                    helper.setText(R.id.tv_time, TimeUtils.getTime(Long.parseLong(item.getUpdateTime().toString())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Names that already contain 页 are shown as they are; others are wrapped, so "3"
            // becomes "第3页".
            if (item.getPageName().contains("页")) {
                helper.setText(R.id.tv_page, item.getPageName());
            } else {
                helper.setText(R.id.tv_page, "第" + item.getPageName() + "页");
            }
            // The page URL is appended straight to the host, so getPageUrl is expected to start
            // with the path.
            BitmapUtil.SetBitmapToImageView("https://www.note-cloud.example" + item.getPageUrl(),imageView);
            ImageView iv_url = helper.getView(R.id.iv_url);
            SvgUtil.setSvgRoImageView("https://www.note-cloud.example/note/mobile/pageStroke/getCompressSvg/"+sfid+"@"+item.getPageAddress() + ".svg", iv_url, 0.1f);
    }

    /**
     * Glide transformation that returns the input bitmap unchanged and adds nothing to the disk
     * cache key.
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

    /**
     * 给imageview画笔迹
     */
    private void drawStroke(ImageView imageView, Bitmap bitmap, List<FormMessageInfo> infos) {
        // Nothing is drawn without a bitmap or stroke records. The bitmap must be mutable, since
        // Canvas(Bitmap) throws IllegalStateException for an immutable one.
        if (bitmap == null || infos == null || infos.size() <= 0) {
            return;
        }
        //画笔迹所需要的
        canvas = new Canvas(bitmap);
        int mViewWidth = bitmap.getWidth();
        int mViewHeight = bitmap.getHeight();

        double printHeight = (double) mHeight;
        double printWidth = (double) mWidth;
        //按位图与打印纸的横竖方向计算缩放系数
        if (mViewWidth > mViewHeight) {
            if (printWidth > printHeight) {
                mScaleX = (float) mViewWidth / (float) printWidth;
                mScaleY = (float) mViewHeight / (float) printHeight;
            } else {
                mScaleX = (float) mViewWidth / (float) printHeight;
                mScaleY = (float) mViewHeight / (float) printWidth;
            }
        } else {
            if (printWidth > printHeight) {
                mScaleY = (float) mViewHeight / (float) printWidth;
                mScaleX = (float) mViewWidth / (float) printHeight;
            } else {
                mScaleY = (float) mViewHeight / (float) printHeight;
                mScaleX = (float) mViewWidth / (float) printWidth;
            }
        }
        for (FormMessageInfo fminfo : infos) {
            mPath.reset();
            // Each record carries its own JSON point list, which is parsed fresh for every stroke.
            List<ZBHPenPoint> hwList = (List<ZBHPenPoint>) gson.fromJson(fminfo.getStrokePoint(),
                    new TypeToken<List<ZBHPenPoint>>() {
                    }.getType());
            addHwData2Path(hwList, mPath);
            // getC must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // IllegalArgumentException is thrown.
            mPaint.setColor(Color.parseColor(fminfo.getC()));
            // Width scales with bitmap width over print width even when mScaleX was taken from
            // print height. For example, tn 3 on an 800-px bitmap with print width 2100 gives
            // about 1.14 px.
            mPaint.setStrokeWidth((float) (fminfo.getTn() * mViewWidth / printWidth));
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                    | Paint.FILTER_BITMAP_FLAG));
            canvas.drawPath(mPath, mPaint);
        }
        // The bitmap is shown only after every stroke has been painted onto it.
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 把坐标转换为绘图对象
     *
     * @param hwDataList 笔迹点列表
     * @param path       待绘制的路径
     */
    private void addHwData2Path(List<ZBHPenPoint> hwDataList, Path path) {
        // A null or empty point list leaves the path empty, so the following drawPath draws
        // nothing.
        if (hwDataList == null || (hwDataList != null && hwDataList.size() <= 0)) {
            return;
        }
        boolean isFirstPoint = true;
        for (ZBHPenPoint point : hwDataList) {
            // The first point starts the subpath; each later point appends a cubic segment from
            // the previous end point.
            if (isFirstPoint) {
                path.moveTo(Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY);
                isFirstPoint = false;
            } else {
                // All three cubic points come from the same point, since averaging x with itself
                // yields x. Each segment therefore has both control points on its end point and
                // draws a straight line from the previous point.
                path.cubicTo(Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY, (Float.valueOf(point.getX()) + Float.valueOf(point.getX())) / 2f * mScaleX, (Float.valueOf(point.getY()) + Float.valueOf(point.getY())) / 2f * mScaleY, Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY);
            }
        }
    }
}

/*
 * Binds search-result records to rows of item_searchresult. Each row shows an archive label,
 * title, form name, page label, tag and update time, loads a cover image from the service, and
 * loads a compressed SVG of the page strokes. The class also holds a stroke-drawing path:
 * drawStroke sets the shared scales mScaleX/mScaleY and then feeds parsed pen points to
 * addHwData2Path, which reads those scales. The Paint shared by those steps is built once in the
 * constructor, and mPath and canvas are reused on every call.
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

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.SearchResultBean;
import com.welraria.zbnote.bean.ZBHPenPoint;
import com.welraria.zbnote.db.FormMessageInfo;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.utls.SvgUtil;
import com.welraria.zbnote.utls.TimeUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean.RecordsBean, BaseViewHolder> {
    /**
     * This is the same list handed to the base adapter, so its size matches the rows shown, and
     * convert uses it to find the last row.
     */
    List<SearchResultBean.RecordsBean> data;
    public SearchResultAdapter(List<SearchResultBean.RecordsBean> data) {
        super(R.layout.item_searchresult, data);
        this.data=data;
        // The paint is built here so that mPaint is non-null before any stroke is drawn.
        initPaint();
    }
    Gson gson = new Gson();
    OkHttpClient okHttpClient;

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.RecordsBean item) {
        TextView tvGuiDang=helper.getView(R.id.tv_guidang);
        // Only a filing value of exactly "1" shows the archive label; any other value hides it.
        // The value must be non-null, because equals is called on it.
        if(item.getFiling().equals("1")){
            tvGuiDang.setVisibility(View.VISIBLE);
        }else{
            tvGuiDang.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_type,item.getFormName());
        // A page name that already contains 页 is shown as it is, and a bare one is wrapped: "3"
        // becomes "第3页", while "第3页" stays unchanged.
        if(item.getPageName().contains("页")){
            helper.setText(R.id.tv_page,item.getPageName());
        }else{
            helper.setText(R.id.tv_page,"第"+item.getPageName()+"页");
        }
        helper.setText(R.id.tv_tag,item.getTag());
        helper.setText(R.id.tv_date,TimeUtils.getTime(item.getUpdateTime()));
        ImageView iv_cover=helper.getView(R.id.iv_cover);
        ImageView iv_cover_second=helper.getView(R.id.iv_cover);
        // The page URL is a path, so it is appended to the service host before loading.
        BitmapUtil.SetBitmapToImageView("https://www.notes-service.example"+item.getPageUrl(),iv_cover);
        // Compares the row position with the last index: with 5 records, row 4 hides the divider
        // and rows 0 to 3 show it.
        if(helper.getLayoutPosition()==data.size()-1){//最后一个
            helper.setVisible(R.id.view_divide,false);
        }else{
            helper.setVisible(R.id.view_divide,true);
        }
       BitmapUtil.SetBitmapToImageView("https://www.notes-service.example"+item.getPageUrl(),iv_cover_second);

        ImageView iv_url=helper.getView(R.id.iv_url);
        // The SVG address joins the record's sfid and page address with '@' and adds the .svg
        // suffix.
        String url="https://www.notes-service.example/note/mobile/pageStroke/getCompressSvg/"+ item.getSfid() + "@" + item.getPageAddress() + ".svg";
        SvgUtil.setSvgRoImageView(url,iv_url,0.1F);
    }

    /**
     * Returns the incoming bitmap unchanged and adds nothing to the disk cache key.
     */
    private class FormDrawImgTransformation extends BitmapTransformation {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

            return toTransform;

        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest md) {

        }
    }
    /**
     * These are the reference dimensions drawStroke divides by. They must be positive before it
     * runs, or the float scales become infinite.
     */
    int mHeight;
    int mWidth;
    /**
     * 笔画数据的缩放比率
     */
    private float mScaleX = 0.19290f;
    private float mScaleY = 0.23457f;

    /**
     * Draws every stored stroke onto the given bitmap in place through a Canvas, so the bitmap
     * must be mutable, then shows it in the view. A null bitmap or a null or empty list does
     * nothing.
     */
    private void drawStroke(ImageView imageView, Bitmap bitmap, List<FormMessageInfo> list) {


        if (null != bitmap && null != list && list.size() > 0) {
            canvas = new Canvas(bitmap);
            int width = bitmap.getWidth();//bitmap长宽
            int height = bitmap.getHeight();
            double screenHeight = mHeight;
            double screenWidth = mWidth;
            // Pairs the bitmap's longer side with the longer reference dimension. For example, a
            // 1000x500 bitmap with mWidth 400 and mHeight 800 gives scaleX 1000/800 = 1.25 and
            // scaleY 500/400 = 1.25.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                if (mWidth > mHeight) {
                    mScaleX = (float) bitmap.getWidth() / (float) mWidth;
                    mScaleY = (float) bitmap.getHeight() / (float) mHeight;
                } else {
                    mScaleX = (float) bitmap.getWidth() / (float) mHeight;
                    mScaleY = (float) bitmap.getHeight() / (float) mWidth;
                }
            } else {
                if (mWidth > mHeight) {
                    mScaleX = (float) bitmap.getWidth() / (float) mHeight;
                    mScaleY = (float) bitmap.getHeight() / (float) mWidth;
                } else {
                    mScaleX = (float) bitmap.getWidth() / (float) mWidth;
                    mScaleY = (float) bitmap.getHeight() / (float) mHeight;
                }

            }
            for (FormMessageInfo message : list) {
                // The path is reset for each stroke, so earlier strokes are not drawn again with
                // this stroke's colour and width.
                mPath.reset();
                // The stroke's points are stored as a JSON array and parsed into pen points.
                List<ZBHPenPoint> form2ElementUlink = gson.fromJson(
                        message.getStrokePoint(),
                        new TypeToken<List<ZBHPenPoint>>() {
                        }.getType());

                addHwData2Path(form2ElementUlink, mPath);

                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                mPaint.setColor(Color.parseColor(message.getC()));
                // Scales the stored thickness by the bitmap width over the reference width. For
                // example, a thickness of 2 on a 1000-wide bitmap with mWidth 500 gives 2*1000/500
                // = 4.
                mPaint.setStrokeWidth((float) ((double) (message.getTn() * width) / screenWidth));
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawPath(mPath, mPaint);
            }
            imageView.setImageBitmap(bitmap);
        }


    }
    private Paint mPaint;

    /**
     * Sets up a stroked, round-joined, anti-aliased and dithered paint.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // 设置paint的样式
        mPaint.setStyle(Paint.Style.STROKE);
        // 设置paint的颜色
        mPaint.setColor(Color.BLACK);
        //过滤位图
        mPaint.setFilterBitmap(true);
//抖动
        mPaint.setDither(true);
//设置线条连接处的样式为圆弧
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // setFlags replaces every flag, which clears the bitmap filtering set earlier; that is why
        // setFilterBitmap is called again at the end.
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // 设置paint的外框宽度
        mPaint.setStrokeWidth(2f);
        mPaint.setFilterBitmap(true);
    }

    /**
     * 方案将笔点绘制到path上
     *
     * @param list
     * @param paint
     */
    private void addHwData2Path(List<ZBHPenPoint> list, Path paint) {
        // The first point starts the path with moveTo. Every later point is joined with cubicTo,
        // whose control points equal the end point (the average of x with itself is x), so each
        // segment draws as a straight line.
        boolean start = true;
        // A null or empty list leaves the path untouched.
        if (list == null || list.size() <= 0)
            return;
        for (ZBHPenPoint point : list) {
            if (start) {
                paint.moveTo(Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY);

                start = false;
            } else {
                paint.cubicTo(Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY,
                        (Float.valueOf(point.getX()) + (Float.valueOf(point.getX()))) / 2 * mScaleX,
                        (Float.valueOf(point.getY()) + (Float.valueOf(point.getY()))) / 2 * mScaleY,
                        Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY);
            }
        }

    }

    //格式化时间戳
    public static String getStrTime(long timeStamp) {
        // Formats epoch milliseconds as yyyy-MM-dd in the default time zone; 0 gives 1970-01-01
        // when that zone is UTC.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeStamp));
    }

    private Canvas canvas = null;
    private Path mPath = new Path();
    /**
     * These Glide options skip both memory and disk caching.
     */
    RequestOptions options=new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
}

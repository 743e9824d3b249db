/*
 * Replays handwritten strokes as an animation over an offscreen bitmap. Each entry's points are
 * scaled and appended to mSourcePath, one contour per entry that has points. startAnim walks those
 * contours with a PathMeasure: each frame grows a prefix of the current contour into mAnimPath,
 * and each animator repeat commits the whole stroke onto the bitmap in the entry's colour and
 * width, then advances the iterator and the contour together. onDraw paints mAnimPath onto the
 * bitmap and copies the bitmap to the screen. onSizeChanged must run before drawing, because it
 * creates mBitmap and mCanvas.
 */
package com.welraria.zbnote.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.welraria.zbnote.bean.ZBHPenPoint;
import com.welraria.zbnote.bean.ZBHPenPointDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZBformStrokeAnimView extends AppCompatImageView {

    /**
     * Holds the part of the stroke being animated, or during dragSeekBar the last stroke drawn;
     * drawStrokeFg paints it on every draw.
     */
    protected Path mAnimPath;
    /**
     * Finished strokes accumulate here through mCanvas; endAnim and clearAnim replace it with a
     * blank bitmap to wipe them.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;

    private float mAnimatorValue;
    protected Paint mPaint;
    /**
     * Playback time per ten points of a stroke; see the duration rounding in startAnim.
     */
    private int milliS = 160;

    /**
     * Every stroke of the list as separate contours, in list order, built by initData.
     */
    protected Path mSourcePath;

    private List<ZBHPenPointDetail> mZBHPointDetailList = new ArrayList<>();
    private Iterator<ZBHPenPointDetail> mIterator = null;

    /**
     * Multiplies raw point coordinates, so an x of 1000 lands at 192.9 pixels by default.
     */
    private float mScaleX = 0.1929f;
    private float mScaleY = 0.2345f;

    private ValueAnimator animator = null;
    private PathMeasure mPathMeasure = null;

    private ZBHPenPointDetail mZBHPenPointDetail = null;
    private PaintFlagsDrawFilter pfd;
    private IPlayEndCallBack playEndCallBack;
    private int pointSize = 0;

    /**
     * Count of strokes finished in the current playback, passed to playProcess and reset to 0 when
     * playback ends or endAnim runs.
     */
    private int progress = 0;

    public ZBformStrokeAnimView(Context context) {
        this(context, null);
        this.init();
    }


    public ZBformStrokeAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.init();
    }

    public ZBformStrokeAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();

    }

    protected void init() {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);//设置画笔的转弯处的连接风格
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);//设置画笔的锯齿效果
        mPaint.setStrokeWidth(2);

        pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mAnimPath = new Path();
        mSourcePath = new Path();
    }


    public ZBformStrokeAnimView setPlayEndCallBack(IPlayEndCallBack callBack) {
        this.playEndCallBack = callBack;
        return this;
    }

    public ZBformStrokeAnimView setScale(float scaleX, float scaleY) {
        this.mScaleX = scaleX;
        this.mScaleY = scaleY;
        return this;
    }


    public void setPlaySpeed(int milliS) {
        this.milliS = milliS;
    }


    public ZBformStrokeAnimView setZBFormPointDetailList(List<ZBHPenPointDetail> list) {
        // The list is copied, so later changes by the caller do not affect playback and
        // dragSeekBar.
        this.mZBHPointDetailList = new ArrayList<>(list);
        initData();
        return this;
    }


    /**
     * Rebuilds the full source path from scratch, so calling it twice does not duplicate contours,
     * and rewinds the iterator to the first entry.
     */
    private void initData() {
        mSourcePath.reset();
        mAnimPath.reset();

        List<ZBHPenPoint> pointList = null;

        for (ZBHPenPointDetail pointDetails : mZBHPointDetailList) {
            pointList = pointDetails.getP();

            this.addHwData2Path(pointList, mSourcePath);
        }

        mIterator = mZBHPointDetailList.iterator();
    }

    /**
     * Returns the next entry with at least one point; Iterator.next throws NoSuchElementException
     * once the list runs out.
     */
    private ZBHPenPointDetail nextDrawableDetail() {
        ZBHPenPointDetail detail = mIterator.next();
        while (detail.getP() == null || detail.getP().isEmpty()) {
            detail = mIterator.next();
        }
        return detail;
    }

    /**
     * 绘制画笔底板
     */
    private void drawStrokeBg() {
        mPaint.setColor(Color.GRAY);
        mCanvas.drawPath(mSourcePath, mPaint);
    }

    /**
     * 把笔画坐标转成Path
     *
     * @param points
     * @param path
     */
    private void addHwData2Path(List<ZBHPenPoint> points, Path path) {
        // A null or empty list adds nothing, so no contour is created for that entry.
        if (points == null || (points != null && points.size() <= 0)) {
            return;
        }
        boolean first = true;
        for (ZBHPenPoint point : points) {
            if (first) {
                first = false;
                path.moveTo(Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY);
            } else {
                // The control points and end point all equal the current point, since (x + x) / 2
                // is x, so each segment draws as a straight line to it.
                path.cubicTo(Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY,
                        (Float.valueOf(point.getX()) + Float.valueOf(point.getX())) / 2 * mScaleX,
                        (Float.valueOf(point.getY()) + Float.valueOf(point.getY())) / 2 * mScaleY,
                        Float.valueOf(point.getX()) * mScaleX, Float.valueOf(point.getY()) * mScaleY);
            }

        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Needs a non-zero width and height, as Bitmap.createBitmap throws otherwise.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        mCanvas.setDrawFilter(pfd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokeFg(canvas);
    }

    /**
     * 绘制前景板
     */
    private void drawStrokeFg(Canvas canvas) {
        // Nothing is drawn until startAnim or dragSeekBar has picked an entry.
        if (canvas == null || mZBHPenPointDetail == null) {
            return;
        }

        // parseColor throws IllegalArgumentException for a colour string it cannot read.
        mPaint.setColor(Color.parseColor(mZBHPenPointDetail.getC()));
        mPaint.setStrokeWidth(Float.valueOf(mZBHPenPointDetail.getTn()));
        // Drawn onto the bitmap rather than the screen, so every frame's partial stroke stays
        // painted there.
        mCanvas.drawPath(mAnimPath, mPaint);

        canvas.drawBitmap(mBitmap, 0, 0, null);
    }


    /**
     * 拖动进度条
     *
     * @param progress
     */
    public void dragSeekBar(int progress) {
        // Wipes the bitmap, then paints entries 0 to progress - 1 at once; progress 3 draws
        // entries 0, 1 and 2, and a progress above the list size throws IndexOutOfBoundsException.
        clearAnim();
        for (int i = 0; i < progress; i++) {
            mAnimPath.reset();
            mZBHPenPointDetail = mZBHPointDetailList.get(i);
            addHwData2Path(mZBHPenPointDetail.getP(), mAnimPath);
            mPaint.setColor(Color.parseColor(mZBHPenPointDetail.getC()));
            mPaint.setStrokeWidth(Float.valueOf(mZBHPenPointDetail.getTn()));
            mCanvas.drawPath(mAnimPath, mPaint);
        }
        invalidate();
    }


    /**
     * 开始动画
     */
    public void startAnim() {
        // Ending first wipes the bitmap and zeroes progress, so a restart always replays from the
        // first stroke.
        endAnim();
        if (mPathMeasure == null) {
            mPathMeasure = new PathMeasure();
        }
        animator = ValueAnimator.ofFloat(0, 1);
        // Throws if the list holds no entry with points.
        mIterator = mZBHPointDetailList.iterator();
        mZBHPenPointDetail = nextDrawableDetail();
        // PathMeasure starts on the first contour, which pairs with the first entry returned by
        // nextDrawableDetail.
        mPathMeasure.setPath(mSourcePath, false);
        pointSize = mZBHPenPointDetail.getP().size();

        // Rounds the point count up to whole tens: 25 points become 35, then 35 / 10 = 3 and 3 ×
        // 160 = 480 ms, while 20 points give 2 × 160 = 320 ms.
        if (pointSize % 10 == 0) {
            animator.setDuration(pointSize / 10 * milliS);
        } else {
            pointSize += 10;
            animator.setDuration(pointSize / 10 * milliS);
        }
        animator.setInterpolator(new LinearInterpolator());
        // One repeat stands for one stroke; playback stops only through animation.end when the
        // contours run out.
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mAnimatorValue = (float) valueAnimator.getAnimatedValue();
                // getSegment appends to mAnimPath, so each frame adds a longer prefix of the same
                // contour on top of the earlier ones.
                mPathMeasure.getSegment(0, mAnimatorValue * mPathMeasure.getLength(), mAnimPath, true);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Commits the full current stroke to the bitmap before moving on, so it stays
                // visible after mAnimPath is reset.
                mPathMeasure.getSegment(0, mPathMeasure.getLength(), mAnimPath, true);
                mPaint.setColor(Color.parseColor(mZBHPenPointDetail.getC()));
                mPaint.setStrokeWidth(Float.valueOf(mZBHPenPointDetail.getTn()));
                mCanvas.drawPath(mAnimPath, mPaint);
                invalidate();

                // 每次重复对应一笔，切换到下一段轮廓
                mPathMeasure.nextContour();
                mAnimPath.reset();
                mAnimPath.lineTo(0, 0);
                // A zero length after nextContour is taken as the end of the strokes.
                if (mPathMeasure.getLength() == 0) {
                    animation.end();
                    progress = 0;
                    mIterator = mZBHPointDetailList.iterator();
                    if (playEndCallBack != null) {
                        playEndCallBack.playEnd();
                    }
                } else {
                    progress += 1;
                    if (playEndCallBack != null) {
                        playEndCallBack.playProcess(progress);
                    }
                    // Assumes one contour in mSourcePath per entry in the list; entries with null
                    // or empty points add no contour and are skipped to keep this pairing.
                    mZBHPenPointDetail = nextDrawableDetail();
                    pointSize = mZBHPenPointDetail.getP().size();

                    if (pointSize % 10 == 0) {
                        animator.setDuration(pointSize / 10 * milliS);
                    } else {
                        pointSize += 10;
                        animator.setDuration(pointSize / 10 * milliS);
                    }

                }
            }
        });
        animator.start();
    }


    /**
     * 暂停动画
     */
    public void pauseAnim() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
            invalidate();
        }
    }

    /**
     * 结束动画
     */
    public void endAnim() {
        if (animator != null) {
            animator.end();
            progress = 0;
            mAnimPath.reset();
            mAnimPath.lineTo(0, 0);
            // Replacing the bitmap clears every stroke already committed; mCanvas is pointed at
            // the new one.
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mCanvas.setBitmap(mBitmap);
            invalidate();
        }
    }

    public void onDestroy() {
        if (animator != null) {
            animator.end();
            mAnimPath.reset();
            mAnimPath.close();
            mAnimPath = null;
            animator.cancel();
        }
    }

    /**
     * 恢复动画
     */
    public void resumeAnim() {
        if (animator != null && animator.isRunning()) {
            animator.resume();
            invalidate();
        }
    }

    public void clearAnim() {
        endAnim();
        mAnimPath.reset();
        mAnimPath.lineTo(0, 0);
        // Unlike endAnim, this wipes the bitmap even when no animator exists, and it needs a
        // laid-out view with non-zero size.
        mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(mBitmap);
        invalidate();
    }

    public boolean animIsRunning() {
        return animator != null && animator.isRunning();
    }

    public boolean animIsPause() {
        return animator != null && animator.isPaused();
    }


}

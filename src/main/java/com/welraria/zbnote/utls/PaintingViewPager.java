/*
 * A ViewPager that pans and pinch-zooms the slPage view of the fragment given to
 * setCurrentPaintFragment by setting that view's translation and scale; other touches fall through
 * to normal paging. onTouchEvent keeps a moveType state: 1 drags when already zoomed in, 2 pinches
 * after a second finger lands, 0 leaves the gesture to the pager, and -1 follows any finger
 * lifting. The scale is clamped to 1 to 5, and at 1 the translation is cleared. Two downs close
 * together in time and place reset the zoom.
 */
package com.welraria.zbnote.utls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.welraria.zbnote.mvp.ui.fragment.DrawPaintFragment;

/**
 * 画板控件
 * 处理的事件
 * 缩放
 * 移动
 */
public class PaintingViewPager extends ViewPager {
    /**
     * 当前画板fragment
     */
    private DrawPaintFragment currentPaintFragment = null;

    /**
     * 2点触控模式下距离
     */
    private float spacing;
    /**
     * 单点触控模式下上一次手指距离
     */
    private float actionX;
    private float actionY;

    /**
     * 当前view的坐标位置
     */
    private float currentX = 0;
    private float currentY = 0;
    /**
     * 当前view的宽高
     */
    private float currentWidth = 0;
    private float currentHeight = 0;

    /**
     * 旋转的角度
     */
    private float degree;

    /**
     * 缩放的比例
     */
    private float scale = 1;


    private Matrix mScaleMatrix;
    private float mInitScale;
    private float mMidScale;
    private float mMaxScale;
    private boolean mOnce;

    public PaintingViewPager(Context context) {
        super(context);

    }

    public PaintingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawPaintFragment getCurrentPaintFragment() {
        return currentPaintFragment;
    }

    public void setCurrentPaintFragment(DrawPaintFragment currentPaintFragment) {
        this.currentPaintFragment = currentPaintFragment;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Holds a copy of the last ACTION_DOWN, not of an up event; the next down is compared with it
     * to detect a double tap.
     */
    private MotionEvent mPreviousUpEvent;

    /**
     * 当手指为非多点触控状态时，移动表示为移动图片
     * 当手指为双点触控状态时，移动表示缩放图片
     */
    private int moveType;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A double tap resets the zoom and consumes the event, so no drag or pinch starts
                // from it.
                if (mPreviousUpEvent != null && isConsideredDoubleTap(MotionEvent.obtain(event), mPreviousUpEvent, event)) {
                    resetScale();
                    mPreviousUpEvent = MotionEvent.obtain(event);
                    return true;
                } else {
                    mPreviousUpEvent = MotionEvent.obtain(event);
                }
                // Dragging only starts when zoomed in; at scale 1, moveType 0 lets ViewPager
                // handle the swipe.
                if (scale > 1.0f) {
                    /**
                     * 单点触控，图片移动
                     */
                    moveType = 1;
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                } else {
                    moveType = 0;
                }

                break;
            /**
             * 双点触控时，图片缩放
             */
            case MotionEvent.ACTION_POINTER_DOWN:
                // After a finger has lifted (-1), an extra finger does not start a pinch until the
                // next ACTION_DOWN.
                if (moveType != -1) {
                    moveType = 2;
                    spacing = getSpacing(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                /** 手指松开*/
                moveType = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //多点松开
                moveType = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {
                    if (currentPaintFragment != null) {
                        // The translation grows by the raw screen movement since the previous
                        // event, and actionX and actionY are then updated, so each move adds only
                        // its own delta. Example: translation 10, last raw X 200, now 230 gives
                        // 40.
                        float moveX = currentPaintFragment.slPage.getTranslationX() + event.getRawX() - actionX;
                        float moveY = currentPaintFragment.slPage.getTranslationY() + event.getRawY() - actionY;
                        int[] ints = new int[2];
                        currentPaintFragment.slPage.getLocationOnScreen(ints);
                        Log.e("move", "locationX：" + ints[0] + "，locationY：" + ints[1]);
                        currentPaintFragment.slPage.setTranslationX(moveX);
                        currentPaintFragment.slPage.setTranslationY(moveY);
                        Log.e("move", "moveX：" + moveX + "，moveY：" + moveY);
                        actionX = event.getRawX();
                        actionY = event.getRawY();
                    }
                    // Returns true even with no fragment set, so ViewPager does not get the move
                    // while dragging.
                    return true;
                } else if (moveType == 2) {

                    // Scale is multiplied by the ratio of the current to the previous finger
                    // distance. spacing is then updated, so each move applies only its own change:
                    // scale 2 with the distance going from 100 to 150 gives 3.
                    float newDist = getSpacing(event);
                    float scaleSize = newDist / spacing;
                    spacing = newDist;
                    scale = scale * scaleSize;
                    Log.e("scale", "scale" + scale);
                    scale = Math.min(5, Math.max(scale, 1.0f));

                    if (currentPaintFragment != null) {
                        currentPaintFragment.slPage.setScaleX(scale);
                        currentPaintFragment.slPage.setScaleY(scale);
                        if (scale == 1.0f) {
                            currentPaintFragment.slPage.setTranslationX(0);
                            currentPaintFragment.slPage.setTranslationY(0);
                        }
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);

    }

    private final int DOUBLE_TAP_TIMEOUT = 200;
    private boolean mDoubleTapEnabled = false;

    /**
     * Only the times and positions of previousUp and currentUp are compared. Downs 60 px apart in
     * x and 70 px in y give 3600 + 4900 = 8500, which is below 10000 (within 100 px), so they
     * count as a double tap if they are at most DOUBLE_TAP_TIMEOUT ms apart.
     */
    private boolean isConsideredDoubleTap(MotionEvent currentDown, MotionEvent previousUp, MotionEvent currentUp) {
        long deltaTime = currentUp.getEventTime() - previousUp.getEventTime();
        if (deltaTime > DOUBLE_TAP_TIMEOUT) {
            return false;

        } else {
            int deltaX = (int) previousUp.getX() - (int) currentUp.getX();
            int deltaY = (int) previousUp.getY() - (int) currentUp.getY();
            return deltaX * deltaX + deltaY * deltaY < 10000;
        }
    }

    /**
     * Does nothing at scale 1. Otherwise it sets the scale field back to 1, even without a
     * fragment, and resets slPage's scale and translation when a fragment is set.
     */
    public void resetScale() {
        if (scale != 1.0f) {
            scale = 1f;
            if (currentPaintFragment != null) {
                currentPaintFragment.slPage.setScaleX(scale);
                currentPaintFragment.slPage.setScaleY(scale);
                if (scale == 1.0f) {
                    currentPaintFragment.slPage.setTranslationX(0);
                    currentPaintFragment.slPage.setTranslationY(0);
                }
            }
        }
    }

    /**
     * 计算两点距离
     *
     * @param event
     * @return
     */
    private float getSpacing(MotionEvent event) {
        // Reads pointer indices 0 and 1, so the event must carry at least two pointers, as it does
        // once ACTION_POINTER_DOWN has set moveType 2.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}

/*
 * A single float, position, drives the wheel. Touches add finger travel to it. The release picks a
 * whole-item target, smoothScrollTo animates position there, and onSettled rounds it, wraps it
 * into the list when looping and reports a changed index. onDraw only reads position, so each
 * change needs just an invalidate. While looping, position may drift below 0 or past the last
 * index during a turn; only onSettled folds it back. selectedItem is the last index reported or
 * set, and the listener fires only when a settled index differs from it.
 */
package com.welraria.zbnote.widget.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker (used by DialogTime). It shows a few rows of the item list with the
 * selected one in the middle between two lines; dragging or flinging turns the wheel, a tap on a row
 * turns it to that row, and when the wheel comes to rest on a different item the listener gets its
 * index. By default the wheel loops from the last item back to the first; setNotLoop stops it at
 * both ends.
 */
public class LoopView extends View {

    /**
     * Five rows fill the measured height, two above and two below the centre row; onDraw paints
     * one extra row on each side so a half-turned wheel shows no gap at its edges.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int HALF = VISIBLE_ITEMS / 2;
    private static final int COLOR_CENTER = 0xFF333333;
    private static final int COLOR_OUTER = 0xFFAFAFAF;
    private static final int COLOR_DIVIDER = 0xFFDDDDDD;

    private final List<String> items = new ArrayList<>();
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private final int touchSlop;

    private boolean loop = true;
    private float itemHeight;
    /**
     * Wheel position in items: 2.0 means item 2 sits in the middle; in between while turning.
     */
    private float position;
    private int selectedItem;
    private OnItemSelectedListener listener;

    private ValueAnimator animator;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragged;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paintCenter.setColor(COLOR_CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(COLOR_OUTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(COLOR_DIVIDER);
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        // A kept selection outside the new list falls back to the first item. The wheel then jumps
        // to the selection with no animation and no listener call.
        if (selectedItem >= this.items.size()) {
            selectedItem = 0;
        }
        position = selectedItem;
        invalidate();
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(int size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        // Row height follows the text: at 16sp and a scaled density of 2 the text is 32px and each
        // row 70.4px, so the measured height becomes 352px plus padding; hence the new layout.
        itemHeight = px * 2.2f;
        requestLayout();
        invalidate();
    }

    /**
     * Stops the wheel at the first and the last item instead of wrapping around.
     */
    public void setNotLoop() {
        loop = false;
        invalidate();
    }

    /**
     * Puts the given item in the middle without telling the listener.
     */
    public void setInitPosition(int initPosition) {
        selectedItem = initPosition;
        position = initPosition;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        int n = items.size();
        if (n == 0) {
            return;
        }
        // Example: position 2.3 gives base 2 and frac 0.3. Item 2 is drawn 0.3 rows above the
        // centre in the dark centre paint (distance 0.3), and item 3 is drawn 0.7 rows below it in
        // the grey outer paint. Without looping, rows before item 0 or after the last item stay
        // blank.
        int base = (int) Math.floor(position);
        float frac = position - base;
        for (int i = -HALF - 1; i <= HALF + 1; i++) {
            int index = base + i;
            if (loop) {
                index = wrap(index, n);
            } else if (index < 0 || index >= n) {
                continue;
            }
            float rowCenter = centerY + (i - frac) * itemHeight;
            float distance = Math.abs(rowCenter - centerY) / itemHeight;
            Paint paint = distance < 0.5f ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent puts the text's vertical middle on the row
            // centre.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(items.get(index), centerX, baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running turn; the listener's canceled flag makes the turn end
                // without settling, so the wheel stays where the finger caught it.
                if (animator != null) {
                    animator.cancel();
                }
                downY = event.getY();
                lastY = downY;
                dragged = false;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    // Moving the finger up by one row height turns the wheel forward by one item.
                    // The first step after passing the touch slop also counts the distance moved
                    // within the slop, because lastY is still downY.
                    position = clamp(position + (lastY - event.getY()) / itemHeight);
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Roughly a fifth of a second of the fling's speed is added before snapping.
                    float flingItems = -velocityTracker.getYVelocity() * 0.2f / itemHeight;
                    // Example: an upward fling of 1000 px/s with 70px rows adds about 2.86 items,
                    // so from 4.1 the target is round(6.96) = 7. Without looping, the sum is
                    // clamped to the list first.
                    target = Math.round(clamp(position + flingItems));
                } else {
                    // An undragged release counts as a tap, a cancel too. The rows between the
                    // touch and the centre, rounded, are added to the nearest item, so a tap 1.2
                    // rows below the centre moves one item forward.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    target = Math.round(clamp(Math.round(position) + rows));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                smoothScrollTo(target);
                break;
        }
        return true;
    }

    /**
     * index modulo n, never negative (Math.floorMod needs API 24).
     */
    private static int wrap(int index, int n) {
        return ((index % n) + n) % n;
    }

    private float clamp(float value) {
        if (loop) {
            return value;
        }
        return Math.max(0, Math.min(items.size() - 1, value));
    }

    private void smoothScrollTo(float target) {
        // Longer turns take longer, from 150ms up to 750ms: three items take 150 + 180 = 330ms,
        // and ten or more items take the cap.
        long duration = 150 + (long) Math.min(Math.abs(target - position) * 60, 600);
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel as well, so this flag is
            // what keeps a caught turn from settling and reporting.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    onSettled();
                }
            }
        });
        animator.start();
    }

    private void onSettled() {
        int index = Math.round(position);
        // In looping mode the rounded position is folded into the list and written back. With 10
        // items, 12 becomes 2 and -1 becomes 9, and both are drawn the same because onDraw wraps
        // too.
        if (loop) {
            index = wrap(index, items.size());
        }
        position = index;
        invalidate();
        // Coming to rest on the item already selected, including one set by setInitPosition, stays
        // silent.
        if (index != selectedItem) {
            selectedItem = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }
}

/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not
 * served by any registry in an AndroidX build): only the members this project calls, plus
 * autoRefresh()/autoLoadMore() (real 1.1.x methods) so that refresh and load-more can be started
 * from code.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout holding its content (the child views given in XML, stacked at the top left like a
 * FrameLayout) that starts a refresh when the content is pulled down at its top, and a load-more
 * when it is pulled up at its end. The pull moves the content by half the finger's travel and
 * starts the action once that reaches 60dp; the content then springs back. There is no header or
 * footer view.
 * <p>
 * States: idle, refreshing (until finishRefresh()), loading (until finishLoadMore() or
 * finishLoadMoreWithNoMoreData()). Nothing starts while refreshing or loading. After
 * finishLoadMoreWithNoMoreData() load-more stays off until a refresh finishes.
 * autoRefresh()/autoLoadMore() start the same actions from code and call the listener at once.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;

    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final float mTriggerDistance;

    /** Where the current drag is measured from. */
    private float mDownY;
    /** 1 while pulling down for a refresh, -1 while pulling up for load-more, 0 otherwise. */
    private int mDragDirection;
    /** How far the content is moved by the current drag. */
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    private boolean canStartRefresh() {
        return mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canStartLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData && !mRefreshing && !mLoading;
    }

    /**
     * Starts a refresh and tells the OnRefreshListener. Returns false (and does nothing) when
     * refresh is off, no listener is set, or a refresh or load-more is running.
     */
    public boolean autoRefresh() {
        if (!canStartRefresh()) {
            return false;
        }
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * Starts a load-more and tells the OnLoadMoreListener. Returns false (and does nothing) when
     * load-more is off, no listener is set, there is no more data, or a refresh or load-more is
     * running.
     */
    public boolean autoLoadMore() {
        if (!canStartLoadMore()) {
            return false;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    /**
     * Ends the refresh. A refresh that ends turns "no more data" off again.
     */
    public void finishRefresh() {
        if (mRefreshing) {
            mNoMoreData = false;
        }
        mRefreshing = false;
    }

    public void finishLoadMore() {
        mLoading = false;
    }

    /**
     * Ends the load-more and turns load-more off until the next refresh ends.
     */
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    // ---- layout: children stacked at the top left, as in a FrameLayout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- pull gesture ----

    /**
     * Whether the content (or any view inside it) can still scroll in this direction
     * (negative: towards its top).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides from the finger's travel whether a pull starts: down at the content's top for a
     * refresh, up at its end for a load-more.
     */
    private boolean startDrag(float y) {
        float dy = y - mDownY;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > mTouchSlop && canStartRefresh() && (content == null || !canScroll(content, -1))) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canStartLoadMore() && (content == null || !canScroll(content, 1))) {
            mDragDirection = -1;
        } else {
            return false;
        }
        mDownY = y;
        mOffset = 0;
        return true;
    }

    private void moveContent(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDrag(ev.getY());
            default:
                return mDragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taken so that a pull starting where no child handles touches is seen too.
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDrag(ev.getY())) {
                    return true;
                }
                float half = (ev.getY() - mDownY) / 2;
                moveContent(mDragDirection > 0 ? Math.max(0, half) : Math.min(0, half));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean reached = Math.abs(mOffset) >= mTriggerDistance
                        && ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = mDragDirection;
                mDragDirection = 0;
                mOffset = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).animate().translationY(0).setDuration(200);
                }
                if (reached && direction > 0) {
                    autoRefresh();
                } else if (reached && direction < 0) {
                    autoLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}

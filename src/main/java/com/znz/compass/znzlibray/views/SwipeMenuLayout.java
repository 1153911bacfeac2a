/*
 * Lays its children out in one row: the first fills the width and the rest sit past the right
 * edge. It reveals those children by scrolling its own content horizontally. onInterceptTouchEvent
 * takes over a gesture once the horizontal movement passes the touch slop, and onTouchEvent then
 * follows the finger between 0 and menuWidth and snaps open or closed on release. The two handlers
 * share downX and lastX, and the scroll offset is the only open/closed state.
 */
package com.znz.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children form a menu laid out to
 * the right of it; dragging the row to the left reveals the menu (e.g. a delete button).
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX, lastX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean enable) {
        // Turning swiping off also closes an open row.
        swipeEnable = enable;
        if (!enable) {
            scrollTo(0, 0);
        }
    }

    /**
     * Adds up the measured widths of every visible child after the first, so it is only meaningful
     * after a measure pass.
     */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                w += getChildAt(i).getMeasuredWidth();
            }
        }
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            // The content is forced to the row's width, so the menu starts exactly at the right
            // edge.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        int exactH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // A positive fixed width is used exactly, while match_parent or wrap_content
                // (negative values) become AT_MOST the row width. Each menu child gets the
                // content's height, so content 56px tall makes every menu child 56px tall.
                int w = child.getLayoutParams().width;
                child.measure(w > 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), exactH);
            }
        }
        // The width is always the spec size; the height is the parent's exact height if one is
        // given, otherwise the content height.
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed left to right from 0. In a row 1080 wide with a 200-wide menu,
            // the menu sits at 1080..1280 and stays outside the visible bounds until the row is
            // scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // a tap on the content of an open row closes it instead of clicking the content
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // With width 1080 and scroll 200, a tap at x < 880 lands on the visible
                    // content and closes the row; a tap on the menu passes through to its buttons.
                    scrollTo(0, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked. Once it passes the slop, the parent is told
                // to stop intercepting, so a scrolling list does not take the gesture back.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left increases the scroll: with scroll 50, lastX 300 and x 280
                // the target is 70. The target is then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to fully open past half the menu width, otherwise closed: with a 200-wide
                // menu, a scroll of 120 opens to 200 and a scroll of 90 closes to 0.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                return true;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the scroll so a row that is detached and reattached, as in a recycled list, does
        // not come back open.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}

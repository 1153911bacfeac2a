/*
 * Shows TagBeans as chips that wrap onto new lines. setDataList copies the list, rebuilds one
 * TextView per bean and wires a click handler to each. A click updates the beans' select flags,
 * refreshState syncs each chip's selected state and text colour by index, and the listener is
 * called last. onMeasure and onLayout run the same line-wrapping walk with gap spacing, so their
 * line breaks must stay in step. Selection lives in the bean objects themselves, which are the
 * same objects the caller passed in.
 */
package com.znz.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvoza.R;
import com.znz.compass.znzlibray.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A flow layout of tag chips, one per TagBean (its title). A tap toggles the bean's select flag
 * (in single-choice mode, {@code isMuch(false)}, only the tapped bean stays selected), redraws
 * the chips and then calls the listener. Multi-choice is the default.
 */
public class ZnzTagView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(TagBean tagBean);
    }

    /**
     * The list is a copy, but its elements are the caller's TagBean objects, so select changes
     * show up in the caller's beans.
     */
    private final List<TagBean> dataList = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    private boolean multi = true;
    /**
     * The same gap separates chips on a line and the lines themselves.
     */
    private final int gap;

    public ZnzTagView(Context context) {
        this(context, null);
    }

    public ZnzTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 5dp at density 1.5 is 7.5, which becomes 8.
     */
    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setDataList(List<TagBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Old chips are removed so that child indices and dataList indices line up for
        // refreshState.
        removeAllViews();
        for (final TagBean bean : dataList) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getTitle());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(dp(14), dp(5), dp(14), dp(5));
            tv.setBackgroundResource(R.drawable.znz_tag_bg);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (multi) {
                        bean.setSelect(!bean.isSelect());
                    } else {
                        for (TagBean other : dataList) {
                            // The comparison is by identity, so exactly the tapped bean ends up
                            // selected; tapping a selected tag in this mode keeps it selected.
                            other.setSelect(other == bean);
                        }
                    }
                    refreshState();
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(bean);
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refreshState();
    }

    private void refreshState() {
        // Pairing by index relies on the chips being added in dataList order; bounding the loop by
        // both sizes stops it from running past either list.
        for (int i = 0; i < getChildCount() && i < dataList.size(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean select = dataList.get(i).isSelect();
            // The selected state is passed to the chip's background drawable, and the text turns
            // white when the chip is selected.
            tv.setSelected(select);
            tv.setTextColor(select ? 0xFFFFFFFF : getResources().getColor(R.color.znz_text_main));
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** true: several tags may be selected; false: a tap selects only the tapped tag. */
    public void isMuch(boolean much) {
        multi = much;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A chip wraps when it would pass the usable width, unless it is first on its line, so
            // an over-wide chip gets its own line instead of leaving an empty one above it. With
            // maxWidth 300, gap 10 and three chips 120 wide, x goes 0, 130, 260, and the third
            // chip wraps because 260 + 120 > 300. With an unspecified width, everything stays on
            // one line.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += w + gap;
            // Subtracting the gap removes the trailing gap, so widest is the longest line; it is
            // used only when the width is unspecified.
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, h);
        }
        // The height is the line heights plus the gaps between lines plus padding; resolveSize
        // caps it under AT_MOST or replaces it under EXACTLY.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This is the same break rule as onMeasure, shifted by the left padding, so each chip
            // wraps at the same point in both passes.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}

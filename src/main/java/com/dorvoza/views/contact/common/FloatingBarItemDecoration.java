/*
 * Draws letter section bars for a RecyclerView from a map of list position to letter.
 * getItemOffsets reserves barHeight above the first row of each section, onDraw paints a bar into
 * that gap for visible rows, and onDrawOver paints the current section's bar over the top of the
 * list. The map is read on every pass, but offsets change only on a new layout pass, so the
 * decorations must be invalidated after the map is refilled.
 */
package com.dorvoza.views.contact.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.znz.compass.znzlibray.utils.DipUtil;

import java.util.Map;

/**
 * Section bars of a letter-indexed list. The map (kept by reference, so the caller may refill it)
 * gives, for each list position where a section starts, the section letter. A bar is drawn above
 * each such row, and the current section's bar stays pinned at the top while scrolling.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    private final Map<Integer, String> headers;
    /**
     * All sizes are pixels converted from dp: a 26dp bar, a 15dp text inset and 13dp text.
     */
    private final int barHeight;
    private final int textLeft;
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingBarItemDecoration(Context context, Map<Integer, String> headers) {
        this.headers = headers;
        barHeight = DipUtil.dip2px(26);
        textLeft = DipUtil.dip2px(15);
        barPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(DipUtil.dip2px(13));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed reports position -1, which is not a key, so it gets no gap.
        outRect.set(0, headers.containsKey(position) ? barHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (headers.containsKey(position)) {
                // The gap from getItemOffsets sits just above the child, so the bar spans from the
                // child's top minus barHeight to the child's top.
                drawBar(c, left, right, child.getTop() - barHeight, headers.get(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0 || headers.isEmpty()) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String current = null;
        // Picks the largest key not above the first visible position only if keys iterate in
        // ascending order (as in a TreeMap). Example: keys 0, 5 and 12 with position 7 give the
        // letter at 5.
        for (Map.Entry<Integer, String> e : headers.entrySet()) {
            if (e.getKey() <= position) current = e.getValue();
        }
        // No section starts at or above the top row; for example, the map begins at 3 while row 0
        // is visible.
        if (current == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next section's bar pushes the pinned one up.
        if (headers.containsKey(position + 1) && first.getBottom() < barHeight) {
            // Example: with barHeight 26 and the first row's bottom at 10, the pinned bar spans
            // -16 to 10 and ends exactly where the next section's bar begins.
            top = first.getBottom() - barHeight;
        }
        drawBar(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, current);
    }

    private void drawBar(Canvas c, int left, int right, int top, String text) {
        c.drawRect(left, top, right, top + barHeight, barPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically, where fm.top is negative. Example: top 0, barHeight 26,
        // fm.top -10 and fm.bottom 3 give a baseline of (26 - 3 + 10) / 2 = 16.5.
        float baseline = top + (barHeight - fm.bottom - fm.top) / 2f;
        c.drawText(text == null ? "" : text, left + textLeft, baseline, textPaint);
    }
}

/*
 * A custom view that draws a column of letters and maps touches onto them. setNavigators replaces
 * the letters and clears the highlight. onDraw stacks the letters in equal slots centred
 * vertically. onTouchEvent turns the touch's y into a slot index, highlights that slot, and
 * reports the start, each change and the end to the listener. Drawing and hit-testing both use
 * itemHeight and startY, so the touched letter is always the one drawn under the finger.
 */
package com.dorvoza.views.contact.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.znz.compass.znzlibray.utils.DipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The vertical letter bar beside a contact list. It shows the letters given by setNavigators and
 * reports the letter under the finger while it is touched.
 */
public class IndexBar extends View {

    public interface OnTouchingLetterChangeListener {
        void onTouchingLetterChanged(String s);

        void onTouchingStart(String s);

        void onTouchingEnd(String s);
    }

    /**
     * setNavigators copies into this list, so later changes to the caller's list do not affect the
     * bar.
     */
    private final List<String> navigators = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangeListener listener;
    /**
     * Index of the highlighted letter, or -1 while nothing is being touched.
     */
    private int focusIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(DipUtil.dip2px(11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNavigators(ArrayList<String> navigators) {
        this.navigators.clear();
        if (navigators != null) {
            this.navigators.addAll(navigators);
        }
        focusIndex = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Slot height is at most 18dp and shrinks so every letter fits the padded height. Example:
        // with 18dp = 36px and 200px of content, 26 letters get 7.69px each and 5 letters get
        // 36px.
        return navigators.isEmpty() ? 0 : Math.min(DipUtil.dip2px(18), (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) navigators.size());
    }

    private float startY() {
        // Leftover height is split evenly above and below. Example: 200px of content and 5 slots
        // of 36px leave 20px, so the letters start 10px below the top padding.
        return getPaddingTop() + ((getHeight() - getPaddingTop() - getPaddingBottom()) - itemHeight() * navigators.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float y = startY();
        for (int i = 0; i < navigators.size(); i++) {
            paint.setColor(i == focusIndex ? Color.parseColor("#E8380D") : Color.parseColor("#666666"));
            // The baseline sits three quarters of the way down each slot.
            canvas.drawText(navigators.get(i), getWidth() / 2f, y + h * i + h * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters itemHeight is 0, so the division below is skipped and the event goes to
        // View.
        if (navigators.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int index = (int) ((event.getY() - startY()) / itemHeight());
        // Touches above or below the letters clamp to the first or last one; for example, y 5 with
        // startY 10 truncates to index 0.
        index = Math.max(0, Math.min(navigators.size() - 1, index));
        String letter = navigators.get(index);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                focusIndex = index;
                if (listener != null) {
                    listener.onTouchingStart(letter);
                    listener.onTouchingLetterChanged(letter);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a change of slot is reported; sliding within one slot stays silent.
                if (index != focusIndex) {
                    focusIndex = index;
                    if (listener != null) listener.onTouchingLetterChanged(letter);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                focusIndex = -1;
                // Reports the letter under the lift point, which can differ from the last letter
                // reported.
                if (listener != null) listener.onTouchingEnd(letter);
                break;
        }
        invalidate();
        // Consumes every event once letters exist, so the move and up events keep arriving here.
        return true;
    }
}

/*
 * A SeekBar fixed to the range 0..100 that draws its value as a one-decimal score above the thumb.
 * The constructor reserves at least 18dp of top padding for that text. onDraw places the text at
 * the progress fraction of the track width.
 */
package com.dorvoza.views.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.znz.compass.znzlibray.utils.DipUtil;

import java.util.Locale;

/**
 * A score slider: progress 0..100 stands for a score 0.0..10.0, which is drawn above the thumb and
 * returned by getNumText().
 */
public class UiSeeKBar extends AppCompatSeekBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UiSeeKBar(Context context) {
        this(context, null);
    }

    public UiSeeKBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.seekBarStyle);
    }

    public UiSeeKBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
        paint.setColor(Color.parseColor("#FF6A00"));
        paint.setTextSize(DipUtil.dip2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), DipUtil.dip2px(18)), getPaddingRight(), getPaddingBottom());
    }

    public String getNumText() {
        // Example: progress 73 becomes 7.3f and then "7.3"; Locale.CHINA fixes the dot as the
        // decimal separator.
        return String.format(Locale.CHINA, "%.1f", getProgress() / 10f);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // x follows the track: for example, width 300 and progress 50 of 100 give 150px past the
        // left padding. A max of 0 keeps x at the left padding instead of dividing by zero.
        float x = getPaddingLeft() + (getMax() == 0 ? 0 : width * getProgress() / (float) getMax());
        // The baseline sits 4dp above the top padding, inside the reserved space.
        canvas.drawText(getNumText(), x, getPaddingTop() - DipUtil.dip2px(4), paint);
    }
}

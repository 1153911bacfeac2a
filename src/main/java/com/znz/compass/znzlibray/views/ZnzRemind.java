package com.znz.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvoza.R;

/**
 * Page state host (id znzRemind): hidden while the page shows its content, a spinner while it
 * loads, a text while it has no data. When shown it covers its area and swallows taps.
 */
public class ZnzRemind extends FrameLayout {

    private final TextView tvText;
    private final android.view.View progress;

    public ZnzRemind(Context context) {
        this(context, null);
    }

    public ZnzRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.znz_view_remind, this, true);
        tvText = (TextView) findViewById(R.id.znzRemindText);
        progress = findViewById(R.id.znzRemindProgress);
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        setClickable(true);
        setVisibility(GONE);
    }

    public void showLoding() {
        progress.setVisibility(VISIBLE);
        tvText.setVisibility(GONE);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void hideLoding() {
        setVisibility(GONE);
    }

    /** Shows the text (a default one when blank) instead of the content. */
    public void showNoData(String text) {
        progress.setVisibility(GONE);
        tvText.setText(text == null || text.trim().isEmpty() ? "暂无数据" : text);
        tvText.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void hideNoData() {
        setVisibility(GONE);
    }
}

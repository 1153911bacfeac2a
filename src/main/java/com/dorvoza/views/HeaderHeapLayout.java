package com.dorvoza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.List;

/**
 * A row of round avatars laid over each other (the first on the left, each next one shifted right
 * by part of an avatar), used for the "who joined" strip of a live.
 */
public class HeaderHeapLayout extends FrameLayout {
    private static final int SIZE_DP = 28;
    private static final int STEP_DP = 18;

    public HeaderHeapLayout(Context context) {
        super(context);
    }

    public HeaderHeapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderHeapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = DipUtil.dip2px(SIZE_DP);
        int step = DipUtil.dip2px(STEP_DP);
        for (int i = 0; i < urls.size(); i++) {
            HttpImageView imageView = new HttpImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i * step;
            imageView.setLayoutParams(params);
            imageView.loadHeaderImage(urls.get(i));
            addView(imageView);
        }
    }
}

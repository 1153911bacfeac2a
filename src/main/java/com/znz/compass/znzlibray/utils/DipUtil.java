package com.znz.compass.znzlibray.utils;

import android.content.res.Resources;

/**
 * dp to px with the system display density (no Context needed).
 */
public final class DipUtil {
    private DipUtil() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

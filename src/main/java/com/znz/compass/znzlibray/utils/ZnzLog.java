package com.znz.compass.znzlibray.utils;

import android.util.Log;

/**
 * Log helper with the library's tag.
 */
public final class ZnzLog {
    public static final String TAG = "znz";

    private ZnzLog() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

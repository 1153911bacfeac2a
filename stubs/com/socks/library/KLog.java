// Stand-in for KLog (com.socks.library.KLog), not the real library: forwards to android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static boolean enabled = true;
    private static String globalTag = DEFAULT_TAG;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void init(boolean isShowLog, String tag) {
        enabled = isShowLog;
        globalTag = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    public static void e(Object msg) {
        if (enabled) {
            // This stub logs only the message, while the real KLog also adds the caller's class,
            // method and line.
            Log.e(globalTag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object... msgs) {
        if (!enabled) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (msgs != null) {
            for (Object m : msgs) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(m);
            }
        }
        Log.e(tag == null ? globalTag : tag, sb.toString());
    }
}

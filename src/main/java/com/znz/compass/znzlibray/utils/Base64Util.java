package com.znz.compass.znzlibray.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of UTF-8 text, URL-safe (- and _ instead of + and /) and on one line (used as a URL parameter).
 */
public final class Base64Util {
    private Base64Util() {
    }

    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_WRAP);
    }
}

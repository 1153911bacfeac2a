/*
 * Parses loosely formatted number strings into numbers and falls back to 0 instead of throwing. It
 * also masks phone numbers and reads the app's version info. The numeric parsers first send input
 * through isBlank, so null, whitespace and the word "null" all read as 0. stringToInt and
 * stringToLong then retry through a double parse, so decimal text is truncated rather than
 * rejected. Both version getters share one PackageManager lookup, which yields null when the
 * package is not found.
 */
package com.znz.compass.znzlibray.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * String helpers used by screens and beans.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** null, empty, whitespace only, or the literal "null". */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s.trim());
    }

    /**
     * An exact integer parse runs first; if it fails, a double parse truncates toward zero ("3.9"
     * gives 3, "-2.5" gives -2), and anything else gives 0. "3000000000" fails the int parse, and
     * the double cast then clamps it to Integer.MAX_VALUE.
     */
    public static int stringToInt(String s) {
        try {
            return isBlank(s) ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static double stringToDouble(String s) {
        try {
            return isBlank(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long stringToLong(String s) {
        try {
            return isBlank(s) ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            // Falls back to stringToDouble, so "12.7" gives 12 and text that is not a number gives
            // 0.
            return (long) stringToDouble(s);
        }
    }

    /** The number plus one ("" counts as 0). */
    public static String getNumUP(String s) {
        // Goes through stringToInt, so "3.7" gives "4" and text that is not a number gives "1".
        return String.valueOf(stringToInt(s) + 1);
    }

    /** The number minus one, never below 0. */
    public static String getNumDown(String s) {
        // "0" or "" gives "0", while "5" gives "4".
        return String.valueOf(Math.max(0, stringToInt(s) - 1));
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobile(String s) {
        // The input is trimmed before matching, so surrounding spaces do not make a valid number
        // fail.
        return s != null && s.trim().matches("1\\d{10}");
    }

    /** 13812345678 -> 138****5678; other lengths unchanged. */
    public static String getSignPhone(String s) {
        if (s == null || s.length() != 11) {
            return s == null ? "" : s;
        }
        // Keeps the first three and last four characters; only the length is checked, so any
        // 11-character string is masked.
        return s.substring(0, 3) + "****" + s.substring(7);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Looks up the app's own package with flags 0; when the package is not found the result is
     * null, which getVersionName maps to "" and getVersionCode maps to 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

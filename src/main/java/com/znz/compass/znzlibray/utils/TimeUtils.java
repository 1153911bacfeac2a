/*
 * Converts server timestamps in DEFAULT_PATTERN into display strings, including a relative "time
 * ago" label. All parsing and formatting goes through two private helpers, and each call builds a
 * new SimpleDateFormat with the default locale. parse turns blank or unparsable input into null,
 * which lets the public methods fall back to "" or to the raw text.
 */
package com.znz.compass.znzlibray.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting. Server times are "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    /** Reformats a server time into outPattern; "" for a blank or unparsable time. */
    public static String getFormatTime(String time, String outPattern) {
        return getFormatTime(time, DEFAULT_PATTERN, outPattern);
    }

    public static String getFormatTime(String time, String inPattern, String outPattern) {
        Date date = parse(time, inPattern);
        // A null date means the input was blank or did not match inPattern, and both cases give
        // "".
        return date == null ? "" : format(date.getTime(), outPattern);
    }

    /** "刚刚", "5分钟前", "3小时前", "昨天 HH:mm", "N天前", else the date. */
    public static String getFriendlyTimeSpanByNow(String time) {
        Date date = parse(time, DEFAULT_PATTERN);
        // A non-blank time that does not parse is returned as given, and a blank one gives "".
        if (date == null) {
            return StringUtil.isBlank(time) ? "" : time;
        }
        // The span is now minus the given time in milliseconds, and the buckets are tested in
        // ascending order. For a time 90 minutes ago the span is 5,400,000 ms, which is under DAY
        // but not under HOUR, so the result is 5400000 / HOUR = 1, giving "1小时前". A time in the
        // future makes the span negative and shows the full date and minute.
        long span = getNowTimeMills() - date.getTime();
        if (span < 0) {
            return format(date.getTime(), "yyyy-MM-dd HH:mm");
        } else if (span < MINUTE) {
            return "刚刚";
        } else if (span < HOUR) {
            return span / MINUTE + "分钟前";
        } else if (span < DAY) {
            return span / HOUR + "小时前";
        } else if (span < 2 * DAY) {
            // This bucket covers 24 to 48 hours of elapsed time, not the previous calendar date.
            return "昨天 " + format(date.getTime(), "HH:mm");
        } else if (span < 30 * DAY) {
            return span / DAY + "天前";
        }
        // Spans of 30 days or more show only the date.
        return format(date.getTime(), "yyyy-MM-dd");
    }

    public static String getNowTimeString(String pattern) {
        return format(getNowTimeMills(), pattern);
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * A fresh SimpleDateFormat is built on every call because that class is not thread-safe, so
     * instances are never shared between threads.
     */
    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static Date parse(String time, String pattern) {
        if (StringUtil.isBlank(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}

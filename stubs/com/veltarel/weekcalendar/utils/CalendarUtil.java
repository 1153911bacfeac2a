// Stand-in for the vendored WeekCalendar widget's missing class
// (com.veltarel.weekcalendar.utils.CalendarUtil), not the original module: date helpers.
package com.veltarel.weekcalendar.utils;

import org.joda.time.DateTime;

public final class CalendarUtil {
    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    private CalendarUtil() {
    }

    public static boolean isSameDay(DateTime a, DateTime b) {
        return a != null && b != null && a.toLocalDate().equals(b.toLocalDate());
    }

    public static boolean isToday(DateTime d) {
        return isSameDay(d, DateTime.now());
    }

    /** "日", "一" … "六". */
    public static String getWeekName(DateTime d) {
        return WEEK_NAMES[d.getDayOfWeek() - 1];
    }

    /** The Sunday that starts d's week. */
    public static DateTime firstDayOfWeek(DateTime d) {
        return d.withTimeAtStartOfDay().minusDays(d.getDayOfWeek() % 7);
    }
}

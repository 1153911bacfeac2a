// Stand-in for the vendored WeekCalendar widget's missing class
// (com.veltarel.weekcalendar.listener.WeekChangeListener), not the original module.
package com.veltarel.weekcalendar.listener;

import org.joda.time.DateTime;

public interface WeekChangeListener {
    void onWeekChanged(DateTime firstDayOfWeek);
}

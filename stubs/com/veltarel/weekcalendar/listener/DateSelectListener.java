// Stand-in for the vendored WeekCalendar widget's missing class
// (com.veltarel.weekcalendar.listener.DateSelectListener), not the original module.
package com.veltarel.weekcalendar.listener;

import org.joda.time.DateTime;

public interface DateSelectListener {
    void onDateSelect(DateTime selectDate);
}

// Stand-in for the vendored JeekCalendar module's missing class
// (com.elrolin.calendar.widget.calendar.OnCalendarClickListener), not the original module.
package com.elrolin.calendar.widget.calendar;

public interface OnCalendarClickListener {
    /** month is 0-based. */
    void onClickDate(int year, int month, int day);

    /** month is 0-based. */
    void onPageChange(int year, int month, int day);
}

/*
 * Binds the calendar screen's month and year labels, date-picker row and week calendar to the
 * activity's fields. It attaches a debounced click listener only to the date row. unbind clears
 * all four fields.
 */
package com.dorvoza.ui.meeting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrolin.calendar.widget.calendar.week.WeekCalendarView;
import com.dorvoza.R;

@SuppressWarnings("unchecked")
public class MeetingCalendarActivity$$ViewBinder<T extends MeetingCalendarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
        target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
        // The date row's click is forwarded without the clicked view, because the activity's
        // handler takes no arguments.
        view = finder.findRequiredView(source, R.id.llDateSelect, "field 'llDateSelect' and method 'onViewClicked'");
        target.llDateSelect = finder.castView(view, R.id.llDateSelect, "field 'llDateSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The cast expects the view with this id in the layout to be a WeekCalendarView.
        view = finder.findRequiredView(source, R.id.wcvCalendar, "field 'wcvCalendar'");
        target.wcvCalendar = finder.castView(view, R.id.wcvCalendar, "field 'wcvCalendar'");
    }

    @Override
    public void unbind(T target) {
        target.tvMonth = null;
        target.tvYear = null;
        target.llDateSelect = null;
        target.wcvCalendar = null;
    }
}

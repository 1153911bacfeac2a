/*
 * Connects the calendar screen's views to its fields. bind finds each required view by id in the
 * source and casts it into the matching target field. It also gives the date-select row a
 * debounced click listener that calls onViewClicked. unbind nulls the same four fields so the
 * target stops holding those views.
 */
package com.dorvoza.ui.livetys.meeting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veltarel.weekcalendar.WeekCalendar;
import com.dorvoza.R;

public class MeetingCalendarActivity$$ViewBinder<T extends MeetingCalendarActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMonth, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tvMonth, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.llDateSelect, "field 'llDateSelect' and method 'onViewClicked'");
    target.llDateSelect = finder.castView(view, R.id.llDateSelect, "field 'llDateSelect'");
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the click to
    // onViewClicked on the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.week_calendar, "field 'weekCalendar'");
    target.weekCalendar = finder.castView(view, R.id.week_calendar, "field 'weekCalendar'");
  }

  /**
   * Clears only the fields bind set; the click listener stays attached to the view.
   */
  public void unbind(T target) {
    target.tvMonth = null;
    target.tvYear = null;
    target.llDateSelect = null;
    target.weekCalendar = null;
  }
}

// Stand-in for the vendored WeekCalendar widget's missing class (com.veltarel.weekcalendar.
// WeekCalendar), not the original module: a one-week strip (Sunday first) of seven day cells
// between "‹" and "›" arrows, built in code (no library resources). Tapping a day selects it and
// calls onDateSelect; the arrows and setSelectDateTime change the week and call onWeekChanged.
package com.veltarel.weekcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltarel.weekcalendar.listener.DateSelectListener;
import com.veltarel.weekcalendar.listener.WeekChangeListener;
import com.veltarel.weekcalendar.utils.CalendarUtil;

import org.joda.time.DateTime;

public class WeekCalendar extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFFF5A623;
    private DateSelectListener dateSelectListener;
    private WeekChangeListener weekChangeListener;
    private DateTime firstDay = CalendarUtil.firstDayOfWeek(DateTime.now());
    private DateTime selected = DateTime.now().withTimeAtStartOfDay();
    private final LinearLayout days;

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        days = new LinearLayout(context);
        days.setOrientation(HORIZONTAL);
    }

    /** Builds the strip for the current week. */
    public void setView() {
        removeAllViews();
        addView(arrow("‹", -1), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(days, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(arrow("›", 1), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindDays();
    }

    public void setDateSelectListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    public void setWeekChangedListener(WeekChangeListener listener) {
        this.weekChangeListener = listener;
    }

    /** Moves to d's week with d selected, then calls onWeekChanged. */
    public void setSelectDateTime(DateTime d) {
        selected = d.withTimeAtStartOfDay();
        firstDay = CalendarUtil.firstDayOfWeek(d);
        bindDays();
        if (weekChangeListener != null) {
            weekChangeListener.onWeekChanged(firstDay);
        }
    }

    private TextView arrow(String text, final int weeks) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv.setGravity(Gravity.CENTER);
        int pad = dp(10);
        tv.setPadding(pad, 0, pad, 0);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                firstDay = firstDay.plusWeeks(weeks);
                bindDays();
                if (weekChangeListener != null) {
                    weekChangeListener.onWeekChanged(firstDay);
                }
            }
        });
        return tv;
    }

    private void bindDays() {
        days.removeAllViews();
        for (int i = 0; i < 7; i++) {
            final DateTime day = firstDay.plusDays(i);
            boolean isSelected = CalendarUtil.isSameDay(day, selected);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, dp(6), 0, dp(6));
            cell.setBackgroundColor(isSelected ? SELECTED_COLOR : Color.TRANSPARENT);
            TextView week = new TextView(getContext());
            week.setText(CalendarUtil.getWeekName(day));
            week.setTextColor(isSelected ? Color.WHITE : Color.GRAY);
            TextView num = new TextView(getContext());
            num.setText(String.valueOf(day.getDayOfMonth()));
            num.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
            cell.addView(week);
            cell.addView(num);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = day;
                    bindDays();
                    if (dateSelectListener != null) {
                        dateSelectListener.onDateSelect(day);
                    }
                }
            });
            days.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}

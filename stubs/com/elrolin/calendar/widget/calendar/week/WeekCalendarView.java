// Stand-in for the vendored JeekCalendar module's missing class
// (com.elrolin.calendar.widget.calendar.week.WeekCalendarView), not the original module: a
// one-week strip (Sunday first) of seven day cells between "‹" and "›" arrows, built in code.
// Tapping a day calls onClickDate; the arrows call onPageChange with the new week's Sunday.
package com.elrolin.calendar.widget.calendar.week;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolin.calendar.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;

public class WeekCalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFFF5A623;
    private final LinearLayout days;
    private final Calendar firstDay = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private OnCalendarClickListener listener;

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        firstDay.add(Calendar.DAY_OF_MONTH, -(firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        days = new LinearLayout(context);
        days.setOrientation(HORIZONTAL);
        addView(arrow("‹", -7), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(days, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(arrow("›", 7), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindDays();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    private TextView arrow(String text, final int shiftDays) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv.setGravity(Gravity.CENTER);
        int pad = dp(10);
        tv.setPadding(pad, 0, pad, 0);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                firstDay.add(Calendar.DAY_OF_MONTH, shiftDays);
                bindDays();
                if (listener != null) {
                    listener.onPageChange(firstDay.get(Calendar.YEAR), firstDay.get(Calendar.MONTH), firstDay.get(Calendar.DAY_OF_MONTH));
                }
            }
        });
        return tv;
    }

    private void bindDays() {
        days.removeAllViews();
        for (int i = 0; i < 7; i++) {
            final Calendar day = (Calendar) firstDay.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            boolean isSelected = day.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, dp(6), 0, dp(6));
            cell.setBackgroundColor(isSelected ? SELECTED_COLOR : Color.TRANSPARENT);
            TextView week = new TextView(getContext());
            week.setText(WEEK[day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY]);
            week.setTextColor(isSelected ? Color.WHITE : Color.GRAY);
            TextView num = new TextView(getContext());
            num.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            num.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
            cell.addView(week);
            cell.addView(num);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected.setTimeInMillis(day.getTimeInMillis());
                    bindDays();
                    if (listener != null) {
                        listener.onClickDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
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

/*
 * Shows a dialog of NumberPicker wheels for choosing a date, or a date and time, between a start
 * and an end, and reports the choice as a formatted string. The constructor fixes the range and
 * the setters tune title, output pattern, wrapping, mode and where the wheels open. Title, loop,
 * mode and default time must be set before show, which reads them while building the wheels. show
 * keeps the day wheel's maximum in step with the chosen year and month. On the positive button,
 * result reads the wheels, checks the time against the range and passes either the formatted time
 * or "error" to the handler.
 */
package com.znz.compass.znzlibray.views.time;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.dorvoza.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date (MODE.YMD) or date-and-time (MODE.YMDHM, the default) picker dialog with year, month,
 * day, hour and minute wheels. "确定" hands the picked time, formatted with FORMAT_OUT, to the
 * handler; a pick outside [start, end] (or before now with setIsAfterNow(true)) hands "error".
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT_IN = "yyyy-MM-dd HH:mm:ss";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private String title = "";
    private String formatOut = "yyyy-MM-dd HH:mm";
    private boolean loop;
    private boolean afterNow;
    private boolean defaultTimeNow;
    private MODE mode = MODE.YMDHM;
    private NumberPicker npYear, npMonth, npDay, npHour, npMinute;

    /**
     * Dates may be in any of parse's three patterns; null or unreadable text falls back to the
     * epoch for the start and to the far date below for the end.
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        start.setTime(parse(startDate, new Date(0)));
        end.setTime(parse(endDate, new Date(4102444800000L))); // 2100-01-01
    }

    private static Date parse(String text, Date fallback) {
        // Patterns go from longest to shortest. A text without seconds fails the first pattern and
        // one without a time fails the first two, so "2020-05-01" reaches "yyyy-MM-dd" and yields
        // midnight. Null text throws NullPointerException for every pattern and ends at the
        // fallback.
        for (String pattern : new String[]{FORMAT_IN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException | NullPointerException ignored) {
                // try the next pattern
            }
        }
        return fallback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Pattern of the result, e.g. "yyyy-MM-dd" or "yyyy-MM-dd HH:mm". */
    public void setFORMAT_OUT(String format) {
        this.formatOut = format;
    }

    /** Wheels wrap around at their ends. */
    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    /** Times before now are refused ("error"), and the wheels open no earlier than now. */
    public void setIsAfterNow(boolean afterNow) {
        this.afterNow = afterNow;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    /** Open at the current time (default: at the start time). */
    public void setDefaultTimeNow(boolean now) {
        this.defaultTimeNow = now;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.znz_view_time_selector, null);
        npYear = (NumberPicker) view.findViewById(R.id.znzTimeYear);
        npMonth = (NumberPicker) view.findViewById(R.id.znzTimeMonth);
        npDay = (NumberPicker) view.findViewById(R.id.znzTimeDay);
        npHour = (NumberPicker) view.findViewById(R.id.znzTimeHour);
        npMinute = (NumberPicker) view.findViewById(R.id.znzTimeMinute);

        Calendar initial = Calendar.getInstance();
        // Without defaultTimeNow or afterNow the wheels open at the start; otherwise they open at
        // now, raised to the start if now is earlier. The result is then lowered to the end, so a
        // range wholly in the past opens at its end.
        if (!defaultTimeNow && !afterNow) {
            initial.setTime(start.getTime());
        } else if (initial.before(start)) {
            initial.setTime(start.getTime());
        }
        if (initial.after(end)) {
            initial.setTime(end.getTime());
        }
        setUp(npYear, start.get(Calendar.YEAR), end.get(Calendar.YEAR), initial.get(Calendar.YEAR));
        setUp(npMonth, 1, 12, initial.get(Calendar.MONTH) + 1);
        // The day count comes from the opening month, e.g. 29 for February 2024.
        setUp(npDay, 1, initial.getActualMaximum(Calendar.DAY_OF_MONTH), initial.get(Calendar.DAY_OF_MONTH));
        setUp(npHour, 0, 23, initial.get(Calendar.HOUR_OF_DAY));
        setUp(npMinute, 0, 59, initial.get(Calendar.MINUTE));
        // Changing year or month works out the month's day count again and clamps the day: 31
        // January, then month set to April, leaves day 30.
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // clear() zeroes the other fields so only year and month decide getActualMaximum.
                c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
                setUp(npDay, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), npDay.getValue());
            }
        };
        npYear.setOnValueChangedListener(dayRange);
        npMonth.setOnValueChangedListener(dayRange);
        // Hidden wheels are still built; in YMD mode result ignores their values.
        if (mode == MODE.YMD) {
            npHour.setVisibility(View.GONE);
            npMinute.setVisibility(View.GONE);
        }

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle(result());
                    }
                })
                .show();
    }

    /**
     * The value is clamped into the new bounds, which is how a shrinking month pulls the day down;
     * wrapping follows setIsLoop on every call.
     */
    private void setUp(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(loop);
    }

    /** The picked time in FORMAT_OUT, or "error" when it lies outside the allowed range. */
    private String result() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        boolean ymd = mode == MODE.YMD;
        // Seconds and milliseconds are zero after clear(); in YMD mode the time is midnight.
        picked.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue(),
                ymd ? 0 : npHour.getValue(), ymd ? 0 : npMinute.getValue(), 0);
        // A clone, so the truncation below never alters start.
        Calendar min = (Calendar) start.clone();
        // With afterNow the lower bound is the later of start and the current time.
        if (afterNow) {
            Calendar now = Calendar.getInstance();
            if (now.after(min)) {
                min = now;
            }
        }
        // The bound is cut to the picked precision. In YMD mode it goes to midnight, so today
        // still passes; otherwise it goes to the minute, so now 10:20:45 gives 10:20:00 and a pick
        // of 10:20 is accepted.
        if (ymd) {
            truncateToDay(min);
        } else {
            min.set(Calendar.SECOND, 0);
            min.set(Calendar.MILLISECOND, 0);
        }
        // Both bounds are inclusive. Only the year wheel is limited to the range, so months, days
        // and times beyond start or end are caught only here.
        if (picked.before(min) || picked.after(end)) {
            return "error";
        }
        // Uses the output pattern as it stands when the button is pressed.
        return new SimpleDateFormat(formatOut, Locale.CHINA).format(picked.getTime());
    }

    /**
     * Gives midnight of the same day and leaves the date fields as they are.
     */
    private static void truncateToDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}

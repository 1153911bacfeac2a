/*
 * Supplies an adapter view with seven consecutive days starting from a given date, showing each as
 * a day-of-month number and a week name, and highlighting the day that matches the current
 * selection. The day list is fixed when the adapter is built; only the selection can change later
 * through setSelectDateTime, and getView reads it on every bind.
 */
package com.veltarel.weekcalendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltarel.weekcalendar.R;
import com.veltarel.weekcalendar.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * description: 日期adapter
 */
public class DayAdapter extends BaseAdapter {

    /**
     * Always holds exactly seven entries, in day order, built once in the constructor.
     */
    private List<DateTime> dateTimes;
    private Context context;
    private DateTime selectDateTime;

    public DayAdapter(DateTime week,DateTime selectDateTime,Context context){
        this.selectDateTime=selectDateTime;
        this.context=context;
        dateTimes=new ArrayList<>();
        for(int i=0;i<7;i++){
            // plusDays returns a new DateTime, so each entry is a distinct day: a start on day d
            // yields days d through d+6.
            dateTimes.add(new DateTime(week).plusDays(i));
        }
    }

    @Override
    public int getCount() {
        // Fixed to match the seven entries built in the constructor.
        return 7;
    }

    @Override
    public DateTime getItem(int position) {
        // Positions outside 0–6 throw from the list.
        return dateTimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayViewHolder holder;
        // Inflates a row only when none is recycled and keeps its holder in the tag, so later
        // binds skip the view lookups.
        if(convertView==null){
            holder=new DayViewHolder(convertView=LayoutInflater.from(context).inflate(R.layout.item_day,parent,false));
            convertView.setTag(holder);
        }else{
            holder=(DayViewHolder)convertView.getTag();
        }
        // Decides the highlight; a selected day gets white text on the accent background whether
        // or not it is today.
        boolean isSelectDay=CalendarUtil.isSameDay(getItem(position),selectDateTime);
        holder.tvWeek.setText(CalendarUtil.getWeekName(getItem(position)));
        // The Joda pattern "d" prints the day of month without padding, such as 5 rather than 05.
        holder.tvDay.setText(getItem(position).toString("d"));
        if(CalendarUtil.isToday(getItem(position))&&isSelectDay){
            holder.tvDay.setTextColor(Color.WHITE);
            holder.tvWeek.setTextColor(Color.WHITE);
            holder.day_bg.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }else if(isSelectDay){
            holder.tvDay.setTextColor(Color.WHITE);
            holder.tvWeek.setTextColor(Color.WHITE);
            holder.day_bg.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else{
            // Unselected rows reset every color, since recycled rows may still carry the
            // highlight.
            holder.tvDay.setTextColor(Color.BLACK);
            holder.tvWeek.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.day_bg.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    public void setSelectDateTime(DateTime selectDateTime){
        // Rows show the new selection only after the adapter view redraws, which this setter does
        // not trigger.
        this.selectDateTime=selectDateTime;
    }


    /**
     * Caches the three child views of one row so binding does not search the layout each time.
     */
    private static class DayViewHolder{

        private TextView tvDay;
        private TextView tvWeek;
        private LinearLayout day_bg;

        DayViewHolder(View view){
            tvDay=view.findViewById(R.id.tv_day);
            tvWeek=view.findViewById(R.id.tv_week);
            day_bg=view.findViewById(R.id.day_bg);
        }
    }

}

/*
 * Lists the meetings held on one chosen day in a RecyclerView under a week calendar, fetching them
 * through the base list activity. The field time holds that day as yyyy-MM-dd. It starts as today
 * and changes when a date in the week calendar is tapped or a date is chosen in the picker. Each
 * change calls resetRefresh, so the next request built in requestCustomeRefreshObservable carries
 * the new day. Sign-up events from the event bus mark the matching loaded meeting as signed up;
 * the activity registers on create and unregisters on destroy.
 */
package com.dorvoza.ui.meeting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.elrolin.calendar.widget.calendar.OnCalendarClickListener;
import com.elrolin.calendar.widget.calendar.week.WeekCalendarView;
import com.dorvoza.R;
import com.dorvoza.adapter.MeetingCalendarAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventList;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.time.TimeSelector;

import java.util.Calendar;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MeetingCalendarActivity extends BaseListActivity<LiveModel, LiveBean> implements OnCalendarClickListener {


    @Bind(R.id.tvMonth)
    TextView tvMonth;
    @Bind(R.id.tvYear)
    TextView tvYear;
    @Bind(R.id.wcvCalendar)
    WeekCalendarView wcvCalendar;
    @Bind(R.id.llDateSelect)
    LinearLayout llDateSelect;
    /**
     * The selected day in yyyy-MM-dd form, sent as live_time with every list request.
     */
    private String time;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_meeting_calendar2, LinearLayoutManager.VERTICAL};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        time = TimeUtils.getNowTimeString("yyyy-MM-dd");
        setNoDataDes("暂无会议安排");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("会议日历");

        znzToolBar.setNavRightImg(R.mipmap.ic_sy_sousuo2);
        znzToolBar.setOnIconRightClickListener(v -> {
            mDataManager.saveTempData("SearchType", "电话会议");
            gotoActivity(SearchCommonActivity.class);
        });
        znzToolBar.setNavRightImg2(R.mipmap.ic_liebiao);
        znzToolBar.setOnIconRightClickListener2(v -> {
            gotoActivity(MeetingActivity.class);
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected void initializeView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January reads as 0 + 1 and shows as 1月.
        mDataManager.setValueToView(tvMonth, (calendar.get(Calendar.MONTH) + 1) + "月");
        mDataManager.setValueToView(tvYear, calendar.get(Calendar.YEAR) + "年");
        // The adapter is built over dataList itself, so items added in onRefreshSuccess appear
        // once it is notified.
        adapter = new MeetingCalendarAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        wcvCalendar.setOnCalendarClickListener(this);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The fixed filters and the current user id go out with every request. Each put replaces
        // the previous value for its key, so live_time always holds the latest chosen day.
        params.put("q_t", "2");
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "3");
        params.put("live_time", time);
        params.put("del_state_order", "1");
        return mModel.requestLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String json) {
        // Parses the response as an array of LiveBean, appends it to dataList and redraws the
        // whole list.
        dataList.addAll(JSONArray.parseArray(json, LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public void onPageChange(int year, int month, int day) {

    }

    @OnClick({R.id.llDateSelect})
    public void onViewClicked() {
        // The lambda parameter time shadows the field, so this.time is the field. A result of
        // "error" leaves the previous day in place and skips the refresh. Choices are limited to
        // the years 2000 through 2100.
        TimeSelector timeSelector = new TimeSelector(activity, time -> {
            if (!time.equals("error")) {
                this.time = time;
                resetRefresh();
            }
        }, "2000-01-01 00:00:00", "2100-01-01 00:00:00");
        timeSelector.setTitle("请选择时间");
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setDefaultTimeNow(true);
        // The output format matches the field's yyyy-MM-dd form, so the picked value can be sent
        // as live_time unchanged.
        timeSelector.setFORMAT_OUT("yyyy-MM-dd");
        timeSelector.setIsLoop(true);
        timeSelector.show();
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        // The month arrives zero-based and is shifted to 1–12 before display and formatting.
        month += 1;
        tvMonth.setText(month + "月");
        tvYear.setText(year + "年");
        String timeMonth;
        // Month and day are padded to two digits to match the yyyy-MM-dd form. For example, month
        // 2 and day 5 become month 3, giving year-03-05.
        if (month < 10) {
            timeMonth = "0" + month;
        } else {
            timeMonth = "" + month;
        }
        String timeDay;
        if (day < 10) {
            timeDay = "0" + day;
        } else {
            timeDay = "" + day;
        }
        time = year + "-" + timeMonth + "-" + timeDay;
        resetRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy, so the bus delivers events
        // only while the activity exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {
        // Only events with flag 1280 are handled here; all others are ignored.
        if (event.getFlag() == 1280) {
            // indexOf finds the bean using LiveBean's equals.
            int position = dataList.indexOf(event.getBean());
            // the signed-up meeting may not be in this list
            if (position < 0) {
                return;
            }
            // Marks just that item as signed up and redraws only its row.
            dataList.get(position).setIs_signup("1");
            adapter.notifyItemChanged(position);
        }
    }
}

/*
 * Shows a week calendar and two two-column grids of type 3 live items for the selected day. The
 * main grid is the paged q_t 2 list run by the base list machinery, and a grid in the footer shows
 * the q_t 3 list from loadDataFromServer. Tapping a calendar day or picking a date updates time
 * and the month and year labels, then calls resetRefresh, which empties the footer list before the
 * base reset. A successful refresh while currentAction is 1 then reloads the footer list, so its
 * visibility check sees the new main items. The toolbar's publish button routes users by login,
 * analyst flag and auth state.
 */
package com.dorvoza.ui.livetys.meeting;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veltarel.weekcalendar.WeekCalendar;
import com.veltarel.weekcalendar.listener.DateSelectListener;
import com.veltarel.weekcalendar.listener.WeekChangeListener;
import com.dorvoza.R;
import com.dorvoza.adpater_t.LiveGridAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventList;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.dorvoza.ui.livetys.manager.LiveAddActivity;
import com.dorvoza.ui.livetys.manager.LiveAgreementActivity;
import com.dorvoza.ui.login.UploadCardAct;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import rx.Observable;

public class MeetingCalendarActivity extends BaseListActivity<LiveModel, LiveBean> {

    @Bind(R.id.tvMonth)
    TextView tvMonth;
    @Bind(R.id.tvYear)
    TextView tvYear;
    @Bind(R.id.llDateSelect)
    LinearLayout llDateSelect;
    @Bind(R.id.week_calendar)
    WeekCalendar weekCalendar;
    private View header;
    private RecyclerView rvMeeting;
    private LiveGridAdapter meetingAdapter;
    private List<LiveBean> meetingList = new ArrayList<>();
    private LinearLayout llNoMeeting;
    private LinearLayout llContainer;
    /**
     * Selected day as yyyy-MM-dd, sent as live_time by both list requests; starts as today and
     * changes on calendar taps or date picks.
     */
    private String time;
    private UserModel userModel;
    /**
     * User info from the latest successful requestUserInfo, written both by the publish handler
     * and by loadDataFromServer.
     */
    UserBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_meeting_calendar2, 2};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        userModel = new UserModel(activity, this);
        time = TimeUtils.getNowTimeString("yyyy-MM-dd");
    }

    @Override
    protected void initializeNavigation() {
        znzToolBar.setSearchHint("电话会议");
        znzToolBar.setEnableEdit(false);
        znzToolBar.setSearchRightImage2(R.mipmap.meeting_list);
        znzToolBar.setSearchRightText("发布");

        // The list icon opens MeetingTabAct with no login check, unlike the publish button below.
        znzToolBar.setOnSearchRightClickListener2(V -> gotoActivity(MeetingTabAct.class));
        znzToolBar.setOnSearchRightClickListener(v -> {
            if (!mDataManager.isLogin()) {
                mDataManager.showToast(getString(R.string.remind_vistor));
            } else {
                try {
                    Bundle bundle = new Bundle();
                    // Analysts skip the user-info request and go straight to LiveAddActivity.
                    if (mDataManager.isAnalyst()) {
                        bundle.putString("from", "添加会议");
                        gotoActivity(LiveAddActivity.class, bundle);
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", mDataManager.readTempData("user_id"));
                        // Other users' profiles are fetched first; the callback captures the
                        // bundle so case 3 can pass the parsed bean on to LiveAddActivity.
                        userModel.requestUserInfo(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // Parses the inherited responseObject field, not responseOriginal;
                                // if parsing yields null, no dialog or navigation happens.
                                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                                if (bean != null) {
                                    bundle.putSerializable("bean", bean);
                                    // auth_state picks the path: 1 checks further state, 2 shows a
                                    // waiting notice, 3 opens LiveAddActivity, and 4 or 5 offer
                                    // resubmission; any other value does nothing.
                                    switch (bean.getAuth_state()) {
                                        case "1":
                                            // When isApprovedAlready is true, this break leaves
                                            // the outer case 1, so the data_state switch is
                                            // skipped.
                                            if (mDataManager.isApprovedAlready()) {
                                                new UIAlertDialog(activity).builder()
                                                        .setMsg("很抱歉，您还未进行分析师认证，请先提交分析师认证。")
                                                        .setNegativeButton("取消", null)
                                                        .setPositiveButton("确定", view -> gotoActivity(LiveAgreementActivity.class))
                                                        .show();
                                                break;
                                            }
                                            // data_state 1 leads to LiveAgreementActivity, 2 and 4
                                            // lead to UploadCardAct, and 3 only informs; other
                                            // values show nothing.
                                            switch (bean.getData_state()) {
                                                case "1":
                                                    new UIAlertDialog(activity).builder()
                                                            .setMsg("很抱歉，您还未进行分析师认证，请先提交分析师认证。")
                                                            .setNegativeButton("取消", null)
                                                            .setPositiveButton("确定", view -> gotoActivity(LiveAgreementActivity.class))
                                                            .show();
                                                    break;
                                                case "2":
                                                    new UIAlertDialog(context).builder()
                                                            .setMsg(context.getString(R.string.auth_limit_remind))
                                                            .setNegativeButton("取消", null)
                                                            .setPositiveButton("去认证", view -> mDataManager.gotoActivity(UploadCardAct.class))
                                                            .show();
                                                    break;
                                                case "3"://审核中
                                                    new UIAlertDialog(context).builder()
                                                            .setMsg(context.getString(R.string.remind_authing))
                                                            .setPositiveButton("确定", view -> {
                                                            })
                                                            .show();
                                                    break;
                                                case "4"://审核不通过
                                                    new UIAlertDialog(context).builder()
                                                            .setMsg("很抱歉，您的资料审核未通过")
                                                            .setNegativeButton("取消", null)
                                                            .setPositiveButton("确定", view -> mDataManager.gotoActivity(UploadCardAct.class))
                                                            .show();
                                                    break;
                                            }
                                            break;
                                        case "2":
                                            new UIAlertDialog(activity).builder()
                                                    .setMsg("你的直播认证资料正在审核中,请耐心等待")
                                                    .setPositiveButton("确定", view -> {
                                                    })
                                                    .show();
                                            break;
                                        case "3":
                                            bundle.putString("from", "添加会议");
                                            gotoActivity(LiveAddActivity.class, bundle);
                                            break;
                                        case "4":
                                        case "5":
                                            new UIAlertDialog(activity).builder()
                                                    .setMsg("很抱歉，您的分析师认证审核未通过，请重新提交分析师认证。")
                                                    .setNegativeButton("取消", null)
                                                    .setPositiveButton("确定", view -> gotoActivity(LiveAgreementActivity.class))
                                                    .show();
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        znzToolBar.setOnSearchClickListener(v -> {
            // Stores the search type in temp data before opening the shared search screen.
            mDataManager.saveTempData("SearchType", "电话会议");
            gotoActivity(SearchCommonActivity.class);
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected void initializeView() {
        Calendar calendar = Calendar.getInstance();
        mDataManager.setValueToView(tvMonth, calendar.get(Calendar.MONTH) + 1 + "月");
        mDataManager.setValueToView(tvYear, calendar.get(Calendar.YEAR) + "年");

        //init adapter
        adapter = new LiveGridAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        header = View.inflate(activity, R.layout.header_meeting_calendar, null);
        adapter.addFooterView(header);
        rvMeeting = (RecyclerView) bindViewById(header, R.id.rvMeeting);
        llNoMeeting = (LinearLayout) bindViewById(header, R.id.llNoMeeting);
        llContainer = (LinearLayout) bindViewById(header, R.id.llContainer);
        // A separate adapter over meetingList, which only loadDataFromServer fills and only
        // resetRefresh empties.
        meetingAdapter = new LiveGridAdapter(meetingList);
        rvMeeting.setLayoutManager(new GridLayoutManager(activity, 2));
        rvMeeting.setAdapter(meetingAdapter);
        weekCalendar.setView();
        // Tapping a day updates the labels and time, then resetRefresh reloads both lists for that
        // day.
        weekCalendar.setDateSelectListener(new DateSelectListener() {
            @Override
            public void onDateSelect(DateTime selectDate) {
                tvYear.setText(selectDate.getYear() + "年");
                tvMonth.setText(selectDate.getMonthOfYear() + "月");
                time = selectDate.toString("yyyy-MM-dd");
                resetRefresh();
            }
        });
        // Swiping weeks only moves the labels to the first day of the week; time and the lists
        // stay on the selected day.
        weekCalendar.setWeekChangedListener(new WeekChangeListener() {
            @Override
            public void onWeekChanged(DateTime firstDayOfWeek) {
                tvYear.setText(firstDayOfWeek.getYear() + "年");
                tvMonth.setText(firstDayOfWeek.getMonthOfYear() + "月");
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        userModel.requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        params = new HashMap<>();
        params.put("q_t", "3");
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "3");
        params.put("live_time", time);
        params.put("del_state_order", "1");
        mModel.requestLiveList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                meetingList.clear();
                // Replaces the footer list with the object array. The visibility checks below read
                // dataList, which is why onRefreshSuccess calls this method only after appending
                // its page.
                meetingList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), LiveBean.class));
                meetingAdapter.notifyDataSetChanged();
                // If the footer list is empty and the main list is empty too, the whole container
                // is hidden; otherwise the no-meeting notice replaces the grid.
                if (meetingList.isEmpty()) {
                    if (dataList.isEmpty()) {
                        mDataManager.setViewVisibility(llContainer, false);
                    } else {
                        mDataManager.setViewVisibility(llContainer, true);
                        mDataManager.setViewVisibility(llNoMeeting, true);
                        mDataManager.setViewVisibility(rvMeeting, false);
                    }
                } else {
                    mDataManager.setViewVisibility(llContainer, true);
                    mDataManager.setViewVisibility(llNoMeeting, false);
                    mDataManager.setViewVisibility(rvMeeting, true);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Fills the base class's params map and returns the q_t 2 request for the base refresh.
        // Its filters match the footer request except for q_t.
        params.put("q_t", "2");
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "3");
        params.put("live_time", time);
        params.put("del_state_order", "1");
        return mModel.requestLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends each returned page to dataList, then redraws the main grid.
        dataList.addAll(JSONArray.parseArray(response, LiveBean.class));
        adapter.notifyDataSetChanged();
        // Only when currentAction is 1 is the footer list reloaded, after the new main items are
        // in dataList.
        if (currentAction == 1) {
            loadDataFromServer();
        }
    }

    /**
     * A failed refresh leaves both lists as they were.
     */
    @Override
    protected void onRefreshFail(String error) {

    }


    @OnClick(R.id.llDateSelect)
    public void onViewClicked() {
        // A result equal to "error" is ignored. Any other result is a yyyy-MM-dd string, per
        // setFORMAT_OUT, which is parsed to move the week calendar and set the labels before both
        // lists reload.
        TimeSelector timeSelector = new TimeSelector(activity, selectedTime -> {
            if (!selectedTime.equals("error")) {
                time = selectedTime;
                weekCalendar.setSelectDateTime(DateTime.parse(selectedTime));
                tvMonth.setText(DateTime.parse(selectedTime).getMonthOfYear() + "月");
                tvYear.setText(DateTime.parse(selectedTime).getYear() + "年");
                resetRefresh();
            }
        }, "2000-01-01 00:00:00", "2100-01-01 00:00:00");
        timeSelector.setTitle("请选择日期");
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setDefaultTimeNow(true);
        timeSelector.setFORMAT_OUT("yyyy-MM-dd");
        timeSelector.setIsLoop(true);
        timeSelector.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the span in which onMessageEvent
        // receives events.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {
        // Flag 1280 marks the matching main-list item as signed up. The match depends on
        // LiveBean's equals, and items shown only in the footer meetingList are not updated.
        switch (event.getFlag()) {
            case 1280:
                int position = dataList.indexOf(event.getBean());
                if (position >= 0) {
                    dataList.get(position).setIs_signup("1");
                    adapter.notifyItemChanged(position);
                }
                break;
        }
    }

    @Override
    protected void resetRefresh() {
        meetingList.clear();
        meetingAdapter.notifyDataSetChanged();
        super.resetRefresh();
    }
}

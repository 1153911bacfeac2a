/*
 * Shows a form that creates either a roadshow (request type "2") or a meeting (request type "3"),
 * chosen by the "from" intent extra, and submits it to the server. Each form is a list of row
 * descriptors displayed by commonRowGroup. Text and restriction rows open other screens, and those
 * screens send their results back as EventRefresh events, which onMessageEvent writes into the
 * matching row by index. Time and head-count rows are filled in place through dialogs, and the
 * head-count choices come from a dictionary entry fetched in loadDataFromServer. The preference
 * tag comes either from the inline tag view or from a separate screen, and onClick checks the
 * active form before posting it.
 */
package com.dorvoza.ui.mine.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.DictionaryBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.EditValueActivity;
import com.dorvoza.ui.common.OrganizationListActivity;
import com.dorvoza.ui.common.PreferenceActivity;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.bean.TagBean;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.ZnzTagView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.znz.compass.znzlibray.views.row_view.ZnzRowDescription;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;
import com.znz.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAddActivity extends BaseActivity<LiveModel> {


    /**
     * These views are injected by the generated binder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.isMeeting)
    TextView isMeeting;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.ivTag)
    ImageView ivTag;
    @Bind(R.id.llTag)
    LinearLayout llTag;
    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    @Bind(R.id.llTagSelect)
    LinearLayout llTagSelect;

    /**
     * This intent extra selects the form: "添加路演" picks the roadshow rows and any other value picks
     * the meeting rows. The navigation, view setup, event handling and submit code all read it.
     */
    private String from;
    /**
     * Flipped on each inline tag click.
     */
    private boolean isTagOpen;
    /**
     * Roadshow rows by index are 0 topic, 1 time, 2 organization, 3 industry, 4 details and 5 head
     * count. The click handlers, onMessageEvent and the submit checks all address rows by these
     * positions, so reordering the add calls breaks them.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;
    /**
     * Meeting rows by index are 0 topic, 1 time, 2 organization, 3 industry, 4 allowed count, 5
     * guest intro and 6 details.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList1;
    /**
     * Holds the selected preference tag id. It is set by an inline tag click or by a flag-546
     * event, and submit requires it to be non-blank.
     */
    private String tagId;
    /**
     * Starts empty, so the blank check at submit leaves "ind_ids" out until an industry event sets
     * it. It is also passed to the industry picker as "id".
     */
    private String industryId = "";
    private List<DictionaryBean> tagList = new ArrayList<>();
    private List<TagBean> tagBeanList = new ArrayList<>();
    /**
     * Holds the last picked head count without its unit, such as "30".
     */
    private String selectPeople;
    /**
     * Holds the dictionary entries for code "MAX_ATT". Only the first entry's value is read, and
     * it serves as the upper bound of the head-count choices.
     */
    private List<DictionaryBean> maxPeopleList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        // Both forms use this one layout; initializeView chooses which row list fills it.
        return new int[]{R.layout.act_live_add, 1};
    }

    @Override
    protected void initializeVariate() {
        // The submit request in onClick goes through this model.
        mModel = new LiveModel(activity, this);
        if (getIntent().hasExtra("from")) from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initializeNavigation() {
        // "添加会议" gets a fixed title; any other value of from is shown as the title itself.
        if (from.equals("添加会议")) {
            setTitleName("添加电话会议");
        } else {
            setTitleName(from);
        }
    }

    @Override
    protected void initializeView() {
        // Picking an inline tag stores its id, shows its title in tvTag, hides the selector and
        // resets the arrow icon.
        znzTagView.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean value) {
                isTagOpen = !isTagOpen;
                tagId = value.getId();
                mDataManager.setValueToView(tvTag, value.getTitle());
                llTagSelect.setVisibility(View.GONE);
                ivTag.setImageResource(R.mipmap.listarr);
            }
        });
        rowDescriptionList = new ArrayList<>();
        rowDescriptionList1 = new ArrayList<>();
        // This one Bundle is shared by every row listener below. Keys written by one click stay in
        // it for later clicks unless a later click overwrites them.
        final Bundle bundle = new Bundle();
        bundle.putString("type", "添加路演会议");
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("路演主题").withHint("请输入路演主题").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the row's current title, hint and value so the editor opens
                        // prefilled. The typeEdit value matches the "路演主题" case in onMessageEvent,
                        // which writes the edited text back into row 0.
                        bundle.putString("title", rowDescriptionList.get(0).getTitle());
                        bundle.putString("hint", rowDescriptionList.get(0).getHint());
                        bundle.putString("value", rowDescriptionList.get(0).getValue());
                        bundle.putString("typeEdit", "路演主题");
                        bundle.putInt("inputType", 1);
                        gotoActivity(EditValueActivity.class, bundle);
                    }
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("路演时间").withHint("请选择路演时间").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker starts at the current time and refuses past times. Its
                        // output, formatted as "yyyy-MM-dd HH:mm", is converted to "yyyy-MM-dd
                        // HH:mm:ss", so "… 14:30" becomes "… 14:30:00". The row is then redrawn. A
                        // result of "error" leaves the row unchanged.
                        TimeSelector timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                if (!time.equals("error")) {
                                    rowDescriptionList.get(1).setValue(TimeUtils.getFormatTime(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
                                    commonRowGroup.notifyDataChanged(rowDescriptionList);
                                }
                            }
                        }, TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"), "2100-01-01 00:00:00");
                        timeSelector.setTitle("请选择路演时间");
                        timeSelector.setIsLoop(true);
                        timeSelector.setIsAfterNow(true);
                        timeSelector.setFORMAT_OUT("yyyy-MM-dd HH:mm");
                        timeSelector.show();
                    }
                }).build()
        );
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("机构限制").withHint("请选择机构限制(可选)").withEnableArraw(true).withEnableHide(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Overwrites "type" and "title" in the shared bundle and passes the
                        // current organization text as "organization".
                        bundle.putString("type", "机构限制");
                        bundle.putString("title", "机构限制");
                        bundle.putString("organization", rowDescriptionList.get(2).getValue());
                        gotoActivity(OrganizationListActivity.class, bundle);
                    }
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("行业限制").withHint("可限制同行免进，非必选").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("type", "行业限制");
                        bundle.putString("title", "行业限制");
                        // A non-blank industry text is passed as "value"; the id string in
                        // industryId is always passed as "id".
                        if (!StringUtil.isBlank(rowDescriptionList.get(3).getValue())) {
                            bundle.putString("value", rowDescriptionList.get(3).getValue());
                        }
                        bundle.putString("id", industryId);
                        gotoActivity(LiveIndustryLimitActivity.class, bundle);
                    }
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("详情介绍").withHint("请输入详情介绍").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("title", rowDescriptionList.get(4).getTitle());
                        bundle.putString("hint", rowDescriptionList.get(4).getHint());
                        bundle.putString("value", rowDescriptionList.get(4).getValue());
                        bundle.putString("typeEdit", "详情介绍");
                        bundle.putInt("inputType", 1);
                        gotoActivity(EditValueActivity.class, bundle);
                    }
                }).build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("限制人数").withHint("请选择限制人数").withEnableArraw(true).withEnableHide(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choices are multiples of ten up to the dictionary bound. A value of "50"
                        // gives 50 / 10 = 5 and the items "10" through "50". A value of "45" gives
                        // 4 items, ending at "40". An empty maxPeopleList gives no items at all.
                        final List<String> items = new ArrayList<>();
                        if (!maxPeopleList.isEmpty()) {
                            int maxPeople = StringUtil.stringToInt(maxPeopleList.get(0).getValue()) / 10;
                            for (int i = 1; i <= maxPeople; i++) {
                                items.add(i + "0");
                            }
                        }
                        new UIActionSheetDialog(activity).builder().setTitle("请选择限制人数(人)")
                                .addSheetItemList(items, null, new UIActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Keeps the bare number in selectPeople and shows it with
                                        // the 人 unit in row 5. Picking index 2 of "10", "20", "30"
                                        // gives "30" and "30人".
                                        selectPeople = items.get(which);
                                        rowDescriptionList.get(5).setValue(items.get(which) + "人");
                                        commonRowGroup.notifyDataChanged(rowDescriptionList);
                                    }
                                }).show();
                    }
                }).build());
        // The meeting rows mirror the roadshow handlers, but they address rowDescriptionList1 by
        // its own indices.
        rowDescriptionList1.add(new ZnzRowDescription.Builder().withTitle("会议主题").withHint("请输入会议主题").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("title", rowDescriptionList1.get(0).getTitle());
                        bundle.putString("hint", rowDescriptionList1.get(0).getHint());
                        bundle.putString("value", rowDescriptionList1.get(0).getValue());
                        bundle.putString("typeEdit", "直播主题");
                        bundle.putInt("inputType", 1);
                        gotoActivity(EditValueActivity.class, bundle);
                    }
                }).build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder().withTitle("会议时间").withHint("请选择会议时间").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same picker setup as the roadshow time row; here the result
                        // goes into meeting row 1.
                        TimeSelector timeSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                if (!time.equals("error")) {
                                    rowDescriptionList1.get(1).setValue(TimeUtils.getFormatTime(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
                                    commonRowGroup.notifyDataChanged(rowDescriptionList1);
                                }
                            }
                        }, TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"), "2100-01-01 00:00:00");
                        timeSelector.setTitle("请选择会议时间");
                        timeSelector.setIsLoop(true);
                        timeSelector.setIsAfterNow(true);
                        timeSelector.setFORMAT_OUT("yyyy-MM-dd HH:mm");
                        timeSelector.show();
                    }
                }).build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder().withTitle("机构限制").withHint("请选择机构限制(可选)").withEnableHide(true).withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("type", "机构限制");
                        bundle.putString("title", "机构限制");
                        // Passes the meeting form's organization text from row 2.
                        bundle.putString("organization", rowDescriptionList1.get(2).getValue());
                        gotoActivity(OrganizationListActivity.class, bundle);
                    }
                }).build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder().withTitle("行业限制").withHint("可限制同行免进，非必选").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("type", "行业限制");
                        bundle.putString("title", "行业限制");
                        // Reads industry row 3 of the meeting list, and sends the same shared
                        // industryId as the roadshow form does.
                        if (!StringUtil.isBlank(rowDescriptionList1.get(3).getValue())) {
                            bundle.putString("value", rowDescriptionList1.get(3).getValue());
                        }
                        bundle.putString("id", industryId);
                        gotoActivity(LiveIndustryLimitActivity.class, bundle);
                    }
                }).build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder().withTitle("允许人数").withHint("请选择允许人数").withEnableArraw(true).withEnableHide(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the same multiples-of-ten choices as the roadshow head-count row.
                        // The chosen value goes into meeting row 4, where the allowed count sits.
                        final List<String> items = new ArrayList<>();
                        if (!maxPeopleList.isEmpty()) {
                            int maxPeople = StringUtil.stringToInt(maxPeopleList.get(0).getValue()) / 10;
                            for (int i = 1; i <= maxPeople; i++) {
                                items.add(i + "0");
                            }
                        }
                        new UIActionSheetDialog(activity).builder().setTitle("请选择允许人数(人)")
                                .addSheetItemList(items, null, new UIActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        selectPeople = items.get(which);
                                        rowDescriptionList1.get(4).setValue(items.get(which) + "人");
                                        commonRowGroup.notifyDataChanged(rowDescriptionList1);
                                    }
                                }).show();
                    }
                }).build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder().withTitle("嘉宾介绍").withHint("请输入嘉宾介绍").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guest intro is row 5 of the meeting list; its typeEdit matches the
                        // "嘉宾介绍" case in onMessageEvent.
                        bundle.putString("title", rowDescriptionList1.get(5).getTitle());
                        bundle.putString("hint", rowDescriptionList1.get(5).getHint());
                        bundle.putString("value", rowDescriptionList1.get(5).getValue());
                        bundle.putString("typeEdit", "嘉宾介绍");
                        bundle.putInt("inputType", 1);
                        gotoActivity(EditValueActivity.class, bundle);
                    }
                }).build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder().withTitle("详情介绍").withHint("请输入详情介绍").withEnableArraw(true)
                .withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Details are row 6 in the meeting list, not row 4 as in the roadshow
                        // list.
                        bundle.putString("title", rowDescriptionList1.get(6).getTitle());
                        bundle.putString("hint", rowDescriptionList1.get(6).getHint());
                        bundle.putString("value", rowDescriptionList1.get(6).getValue());
                        bundle.putString("typeEdit", "详情介绍");
                        bundle.putInt("inputType", 1);
                        gotoActivity(EditValueActivity.class, bundle);
                    }
                }).build());
        // Only the roadshow form shows isMeeting. The button label follows the chosen form.
        if (from.equals("添加路演")) {
            commonRowGroup.setRowDataList(rowDescriptionList);
            isMeeting.setVisibility(View.VISIBLE);
            mDataManager.setValueToView(tvAdd, "创建路演");
        } else {
            commonRowGroup.setRowDataList(rowDescriptionList1);
            isMeeting.setVisibility(View.GONE);
            mDataManager.setValueToView(tvAdd, "创建会议");
        }
    }

    @Override
    protected void loadDataFromServer() {
        // Requests the "MAX_ATT" dictionary. On success maxPeopleList is refilled, and the
        // head-count dialogs build their choices from it on their next open. On failure the list
        // stays as it was, so before any success the dialogs offer no items.
        UserModel userModel = new UserModel(activity, this);
        Map<String, String> params2 = new HashMap<>();
        params2.put("code", "MAX_ATT");
        userModel.requestDictionary(params2, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing before addAll keeps a repeated load from appending duplicate entries.
                maxPeopleList.clear();
                maxPeopleList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictionaryBean.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // 514: an edited row value comes back
        if (event.getFlag() == 514) {
            // Writes the returned value into the row named by the event type. The types used by
            // both forms (organization, industry, details) pick their list by from; the other
            // types always write to one fixed list.
            switch (event.getType()) {
                case "路演主题":
                    rowDescriptionList.get(0).setValue(event.getValue());
                    break;
                case "路演时间":
                    rowDescriptionList.get(1).setValue(event.getValue());
                    break;
                case "机构限制":
                    if (from.equals("添加路演")) {
                        // Commas become full-width commas for display, so "A,B" shows as "A，B".
                        rowDescriptionList.get(2).setValue(event.getValue().replaceAll(",", "，"));
                    } else {
                        rowDescriptionList1.get(2).setValue(event.getValue().replaceAll(",", "，"));
                    }
                    break;
                case "行业限制":
                    if (from.equals("添加路演")) {
                        rowDescriptionList.get(3).setValue(event.getValue().replaceAll(",", "，"));
                    } else {
                        rowDescriptionList1.get(3).setValue(event.getValue().replaceAll(",", "，"));
                    }
                    // The industry ids are kept apart from the display text so that submit can
                    // send them as "ind_ids".
                    industryId = event.getId();
                    break;
                case "详情介绍":
                    if (from.equals("添加路演")) {
                        rowDescriptionList.get(4).setValue(event.getValue());
                    } else {
                        // Details sit at index 4 in the roadshow list but at index 6 in the
                        // meeting list.
                        rowDescriptionList1.get(6).setValue(event.getValue());
                    }
                    break;
                case "限制人数":
                    rowDescriptionList.get(5).setValue(event.getValue());
                    break;
                case "会议主题":
                    rowDescriptionList1.get(0).setValue(event.getValue());
                    break;
                case "会议时间":
                    rowDescriptionList1.get(1).setValue(event.getValue());
                    break;
                case "允许人数":
                    rowDescriptionList1.get(4).setValue(event.getValue());
                    break;
                case "嘉宾介绍":
                    rowDescriptionList1.get(5).setValue(event.getValue());
                    break;
            }
            // Setting the active list again makes the row group redraw with the new values.
            if (from.equals("添加路演")) {
                commonRowGroup.setRowDataList(rowDescriptionList);
            } else {
                commonRowGroup.setRowDataList(rowDescriptionList1);
            }
        }
        // 546: a preference tag was chosen
        if (event.getFlag() == 546) {
            // For flag 546 the event type carries the tag id and the event value carries its
            // display text.
            tagId = event.getType();
            tvTag.setText(event.getValue());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding fills the @Bind fields and click listeners through the generated binder.
        // Registering lets onMessageEvent receive EventRefresh posts on the main thread.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach the activity once it is
        // destroyed.
        EventManager.unregister(this);
    }

    @OnClick({R.id.tvAdd, R.id.llTag, R.id.llTagSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                Map<String, String> params = new HashMap<>();
                // The required rows are checked in order, and the first blank one shows a toast
                // and stops the submit. The organization, industry and head-count rows are not
                // checked.
                if (from.equals("添加路演")) {
                    if (StringUtil.isBlank(rowDescriptionList.get(0).getValue())) {
                        mDataManager.showToast("请输入直播主题");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionList.get(1).getValue())) {
                        mDataManager.showToast("请选择路演时间");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionList.get(4).getValue())) {
                        mDataManager.showToast("请输入详情介绍");
                        return;
                    }
                    if (StringUtil.isBlank(tagId)) {
                        mDataManager.showToast("请选择偏好标签");
                        return;
                    }
                    // Type "2" marks a roadshow. Host and guest are both the logged-in user id
                    // read from temp data. speakerInfo is sent empty because this form has no
                    // guest row.
                    params.put("type", "2");
                    params.put("subject", rowDescriptionList.get(0).getValue());
                    params.put("startTime", rowDescriptionList.get(1).getValue());
                    params.put("description", rowDescriptionList.get(4).getValue());
                    params.put("pre_ids", tagId);
                    params.put("host_id", mDataManager.readTempData("user_id"));
                    params.put("guest_id", mDataManager.readTempData("user_id"));
                    params.put("org_id", mDataManager.readTempData("org_id"));
                    if (!StringUtil.isBlank(industryId)) {
                        params.put("ind_ids", industryId);
                    }
                    params.put("speakerInfo", "");
                } else {
                    if (StringUtil.isBlank(rowDescriptionList1.get(0).getValue())) {
                        mDataManager.showToast("请输入会议主题");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionList1.get(1).getValue())) {
                        mDataManager.showToast("请选择会议时间");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionList1.get(5).getValue())) {
                        mDataManager.showToast("请输入嘉宾介绍");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionList1.get(6).getValue())) {
                        mDataManager.showToast("请输入详情介绍");
                        return;
                    }
                    if (StringUtil.isBlank(tagId)) {
                        mDataManager.showToast("请选择偏好标签");
                        return;
                    }
                    // Type "3" marks a meeting. The guest intro from row 5 is sent as speakerInfo.
                    params.put("type", "3");
                    params.put("subject", rowDescriptionList1.get(0).getValue());
                    params.put("startTime", rowDescriptionList1.get(1).getValue());
                    params.put("speakerInfo", rowDescriptionList1.get(5).getValue());
                    params.put("description", rowDescriptionList1.get(6).getValue());
                    params.put("pre_ids", tagId);
                    params.put("host_id", mDataManager.readTempData("user_id"));
                    params.put("guest_id", mDataManager.readTempData("user_id"));
                    params.put("org_id", mDataManager.readTempData("org_id"));
                    if (!StringUtil.isBlank(industryId)) {
                        params.put("ind_ids", industryId);
                    }
                }
                // On success the response is parsed into a LiveBean. Code "1" opens the success
                // screen and closes this form; any other code shows a failure toast and keeps the
                // form open for another try.
                mModel.reuqestAddLive(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        LiveBean bean = JSON.parseObject(responseObject.toString(), LiveBean.class);
                        if (bean.getCode().equals("1")) {
                            Bundle bundle = new Bundle();
                            // Each form passes its own topic row as "content".
                            bundle.putString("content", from.equals("添加路演") ? rowDescriptionList.get(0).getValue() : rowDescriptionList1.get(0).getValue());
                            gotoActivity(LiveAddSuccessActivity.class, bundle);
                            mDataManager.showToast("创建成功");
                            finish();
                        } else {
                            mDataManager.showToast("创建失败");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case R.id.llTag:
                // Opens the preference screen with the current tag id under "industryIds". The
                // chosen tag comes back through the flag-546 branch of onMessageEvent.
                Bundle bundle = new Bundle();
                bundle.putString("type", "偏好标签");
                bundle.putString("industryIds", tagId);
                gotoActivity(PreferenceActivity.class, bundle);
                break;
        }
    }
}

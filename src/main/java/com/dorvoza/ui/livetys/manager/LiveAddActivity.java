/*
 * Lets a user create either a roadshow or a phone meeting by filling in a list of rows, picking a
 * cover image and submitting. The "from" intent extra chooses the form. initializeView builds both
 * row lists and attaches one of them. Each row opens an editor or a selector, and the results come
 * back through EventBus to onMessageEvent, which writes each value into the row at a fixed index.
 * handleBtnStatus restyles the submit button after every change. onClick checks the same rows,
 * uploads the image, then sends the create request with the returned file path. Most branches
 * compare from with "添加路演", and any other value gets the meeting form.
 */
package com.dorvoza.ui.livetys.manager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.common.EditValueActivity;
import com.dorvoza.ui.common.IndustrySettingAct;
import com.dorvoza.ui.livetys.live.LiveTabAct;
import com.dorvoza.ui.livetys.meeting.MeetingCalendarActivity;
import com.dorvoza.ui.mine.live.LiveAddSuccessActivity;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.ZnzTagView;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.row_view.ZnzRowDescription;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;
import com.znz.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:添加路演或者电话会议
 */
public class LiveAddActivity extends BaseActivity<LiveModel> {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;

    @Bind(R.id.isMeeting)
    TextView isMeeting;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.znzTagView)
    ZnzTagView znzTagView;
    @Bind(R.id.llTagSelect)
    LinearLayout llTagSelect;
    @Bind(R.id.llAddImage)
    LinearLayout llAddImage;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    /**
     * Local file path of the chosen cover image. It stays blank until a photo is picked, and both
     * the submit checks and handleBtnStatus require it.
     */
    private String localPath;
    /**
     * 偏好标签id
     */
    private String tagId = "";
    /**
     * 行业限制id
     */
    private String industryId = "";

    /**
     * Roadshow rows, which handlers read by position: 0 subject, 1 time, 2 description, 3 tags, 4
     * participation limit. Inserting or reordering rows changes what every index in this class
     * refers to.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionListLive;
    /**
     * Meeting rows by position: 0 topic, 1 time, 2 guests, 3 description, 4 tags, 5 participation
     * limit. Only the last one may be left blank on submit.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionListMeeting;

    /**
     * Form mode taken from the intent extra. The code below calls from.equals throughout, so the
     * extra is expected on every launch.
     */
    private String from;
    /**
     * Used only to upload the cover image; mModel sends the create request itself.
     */
    private CommonModel commonModel;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_add, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        commonModel = new CommonModel(activity, this);
        // from is read here so that initializeNavigation and initializeView can branch on it.
        if (this.getIntent().hasExtra("from")) {
            from = this.getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("");
        // Only "添加会议" is mapped to a different title. Any other from value is shown as the title
        // unchanged.
        if (from.equals("添加会议")) {
            setTitleName("添加电话会议");
        } else {
            setTitleName(from);
        }
    }

    @Override
    protected void initializeView() {
        rowDescriptionListLive = new ArrayList<>();
        rowDescriptionListMeeting = new ArrayList<>();

        // One Bundle is shared by every row handler, and its keys persist between taps. Each
        // handler therefore overwrites the keys its target reads. The "type" key is set once here
        // and applies to all of them.
        final Bundle bundle = new Bundle();
        bundle.putString("type", "添加路演会议");

        ZnzRowDescription subject = new ZnzRowDescription.Builder().withTitle("主题 *")
                .withHint("30字以内")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    // The editor opens with the row's current hint and value, read from the list
                    // at tap time, so editing again starts from what was entered before. The
                    // edited text comes back as flag 514 in onMessageEvent.
                    bundle.putString("title", "主题");
                    bundle.putString("hint", rowDescriptionListLive.get(0).getHint());
                    bundle.putString("value", rowDescriptionListLive.get(0).getValue());
                    bundle.putString("typeEdit", "路演主题");
                    bundle.putInt("inputType", 1);//文本类型
                    gotoActivity(EditValueActivity.class, bundle);
                })
                .build();
        rowDescriptionListLive.add(subject);


        ZnzRowDescription startTime = new ZnzRowDescription.Builder().withTitle("时间 *")
                .withHint("直播开启时间")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    // The selector is bounded from the current time to the fixed end bound. Any
                    // result other than "error" is reformatted from minute precision to a form
                    // that includes seconds, stored in row 1, and the list is redrawn.
                    TimeSelector timeSelector = new TimeSelector(activity, time -> {
                        if (!time.equals("error")) {
                            rowDescriptionListLive.get(1).setValue(TimeUtils.getFormatTime(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
                            commonRowGroup.notifyDataChanged(rowDescriptionListLive);
                            // The time is written here directly rather than through
                            // onMessageEvent, so the button state must also be refreshed here.
                            handleBtnStatus();
                        }
                    }, TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"), "2100-01-01 00:00:00");
                    timeSelector.setTitle("请选择路演时间");
                    timeSelector.setIsLoop(true);
                    timeSelector.setIsAfterNow(true);
                    timeSelector.setFORMAT_OUT("yyyy-MM-dd HH:mm");
                    timeSelector.show();
                })
                .build();
        rowDescriptionListLive.add(startTime);


        ZnzRowDescription description = new ZnzRowDescription.Builder().withTitle("简介 *")
                .withHint("字数不限")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("title", "详情介绍");
                    bundle.putString("hint", rowDescriptionListLive.get(2).getHint());
                    bundle.putString("value", rowDescriptionListLive.get(2).getValue());
                    bundle.putString("typeEdit", "详情介绍");
                    bundle.putInt("inputType", 1);//文本类型
                    gotoActivity(EditValueActivity.class, bundle);
                })
                .build();
        rowDescriptionListLive.add(description);

        ZnzRowDescription biaoqian = new ZnzRowDescription.Builder().withTitle("标签 *")
                .withHint("至少选择一项")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    // The chosen tags come back as flag 546 in onMessageEvent, which sets tagId
                    // and row 3.
                    bundle.putString("from", "偏好标签");
                    bundle.putString("selectFav", rowDescriptionListLive.get(3).getValue());
                    gotoActivity(IndustrySettingAct.class, bundle);
                })
                .build();
        rowDescriptionListLive.add(biaoqian);

        ZnzRowDescription person = new ZnzRowDescription.Builder().withTitle("参与权限")
                .withHint("可限制同行参与")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("from", "行业限制");
                    // selectFav is removed when this row is blank. Otherwise the shared Bundle
                    // could still carry the tag row's selection from an earlier tap into the
                    // industry picker.
                    if (!StringUtil.isBlank(rowDescriptionListLive.get(4).getValue()))
                        bundle.putString("selectFav", rowDescriptionListLive.get(4).getValue());
                    else
                        bundle.remove("selectFav");
                    // The picked industry comes back as flag 514 with type "行业限制", which sets row
                    // 4 and industryId.
                    gotoActivity(IndustrySettingAct.class, bundle);
                })
                .build();
        rowDescriptionListLive.add(person);

        // The meeting rows mirror the roadshow rows, but a guest row sits at index 2, which moves
        // description, tags and participation limit to indexes 3, 4 and 5.
        ZnzRowDescription topic = new ZnzRowDescription.Builder().withTitle("主题 *")
                .withHint("30字以内")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("title", "主题");
                    bundle.putString("hint", rowDescriptionListMeeting.get(0).getHint());
                    bundle.putString("value", rowDescriptionListMeeting.get(0).getValue());
                    bundle.putString("typeEdit", "直播主题");
                    bundle.putInt("inputType", 1);//文本类型
                    gotoActivity(EditValueActivity.class, bundle);
                })
                .build();
        rowDescriptionListMeeting.add(topic);


        ZnzRowDescription meetingTime = new ZnzRowDescription.Builder().withTitle("时间 *")
                .withHint("直播开启时间")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    // Works like the roadshow time selector but writes to row 1 of the meeting
                    // list and refreshes that list.
                    TimeSelector timeSelector = new TimeSelector(activity, time -> {
                        if (!time.equals("error")) {
                            rowDescriptionListMeeting.get(1).setValue(TimeUtils.getFormatTime(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"));
                            commonRowGroup.notifyDataChanged(rowDescriptionListMeeting);
                            handleBtnStatus();
                        }
                    }, TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"), "2100-01-01 00:00:00");
                    timeSelector.setTitle("请选择会议时间");
                    timeSelector.setIsLoop(true);
                    timeSelector.setIsAfterNow(true);
                    timeSelector.setFORMAT_OUT("yyyy-MM-dd HH:mm");
                    timeSelector.show();
                })
                .build();
        rowDescriptionListMeeting.add(meetingTime);


        ZnzRowDescription meetingIntroduce = new ZnzRowDescription.Builder().withTitle("嘉宾 *")
                .withHint("介绍与会嘉宾")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("title", "嘉宾介绍");
                    bundle.putString("hint", rowDescriptionListMeeting.get(2).getHint());
                    bundle.putString("value", rowDescriptionListMeeting.get(2).getValue());
                    bundle.putString("typeEdit", "嘉宾介绍");
                    bundle.putInt("inputType", 1);//文本类型
                    gotoActivity(EditValueActivity.class, bundle);
                })
                .build();
        rowDescriptionListMeeting.add(meetingIntroduce);

        ZnzRowDescription meetingDescription = new ZnzRowDescription.Builder().withTitle("简介 *")
                .withHint("字数不限")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("title", "详情介绍");
                    bundle.putString("hint", rowDescriptionListMeeting.get(3).getHint());
                    bundle.putString("value", rowDescriptionListMeeting.get(3).getValue());
                    bundle.putString("typeEdit", "详情介绍");
                    bundle.putInt("inputType", 1);//文本类型
                    gotoActivity(EditValueActivity.class, bundle);
                })
                .build();
        rowDescriptionListMeeting.add(meetingDescription);


        ZnzRowDescription meetingBiaoqian = new ZnzRowDescription.Builder().withTitle("标签 *")
                .withHint("至少选择一项")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("from", "偏好标签");
                    bundle.putString("selectFav", rowDescriptionListMeeting.get(4).getValue());
                    gotoActivity(IndustrySettingAct.class, bundle);
                })
                .build();
        rowDescriptionListMeeting.add(meetingBiaoqian);

        ZnzRowDescription meetingPerson = new ZnzRowDescription.Builder().withTitle("参与权限")
                .withHint("可限制同行参与")
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("from", "行业限制");
                    // Same stale-selection guard as the roadshow limit row, reading index 5.
                    if (!StringUtil.isBlank(rowDescriptionListMeeting.get(5).getValue()))
                        bundle.putString("selectFav", rowDescriptionListMeeting.get(5).getValue());
                    else
                        bundle.remove("selectFav");
                    gotoActivity(IndustrySettingAct.class, bundle);
                })
                .build();
        rowDescriptionListMeeting.add(meetingPerson);

        // Both lists are built above, but only the list for the current mode is attached to the
        // row group. isMeeting is shown only for the roadshow form.
        if (from.equals("添加路演")) {
            commonRowGroup.setRowDataList(rowDescriptionListLive);
            isMeeting.setVisibility(View.VISIBLE);
            mDataManager.setValueToView(tvSubmit, "创建路演");
            mDataManager.setValueToView(tvNavTitle, "添加路演");
        } else {
            commonRowGroup.setRowDataList(rowDescriptionListMeeting);
            isMeeting.setVisibility(View.GONE);
            mDataManager.setValueToView(tvSubmit, "创建电话会议");
            mDataManager.setValueToView(tvNavTitle, "添加电话会议");
        }
        // The image box spans the screen width minus 48dp and keeps a 4:3 shape. For example, a
        // 1080 px wide screen at 3x density gives 1080 - 144 = 936 px wide and 936 * 3 / 4 = 702
        // px high. The same params object is given to the placeholder and to the image, so both
        // fill the same box.
        int addwidth = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(48.0F);
        int addheight = addwidth * 3 / 4;
        FrameLayout.LayoutParams addlayoutParams = new FrameLayout.LayoutParams(addwidth, addheight);
        addlayoutParams.gravity = Gravity.CENTER;
        llAddImage.setLayoutParams(addlayoutParams);
        ivImage.setLayoutParams(addlayoutParams);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 514 carries text results keyed by getType, and each case picks the target row.
        // Where both forms have the field, the case also chooses the list by mode. An unmatched
        // type changes nothing but still triggers the redraw and the button refresh.
        if (event.getFlag() == 514) {
            switch (event.getType()) {
                case "主题":
                    if (from.equals("添加路演")) {
                        rowDescriptionListLive.get(0).setValue(event.getValue());
                    } else {
                        rowDescriptionListMeeting.get(0).setValue(event.getValue());
                    }
                    break;
                case "会议时间":
                    rowDescriptionListMeeting.get(1).setValue(event.getValue());
                    break;
                case "嘉宾介绍":
                    rowDescriptionListMeeting.get(2).setValue(event.getValue());
                    break;
                case "机构限制":
                    if (from.equals("添加路演")) {
                        // Commas in the returned value are swapped for full-width commas before
                        // display.
                        rowDescriptionListLive.get(2).setValue(event.getValue().replaceAll(",", "，"));
                    } else {
                        rowDescriptionListMeeting.get(2).setValue(event.getValue().replaceAll(",", "，"));
                    }

                    break;
                case "详情介绍":
                    if (from.equals("添加路演")) {
                        rowDescriptionListLive.get(2).setValue(event.getValue());
                    } else {
                        rowDescriptionListMeeting.get(3).setValue(event.getValue());
                    }
                    break;
                // The industry id is stored apart from the displayed text because the submit sends
                // industryId, not the row value.
                case "行业限制":
                    if (from.equals("添加路演")) {
                        rowDescriptionListLive.get(4).setValue(event.getValue());
                    } else {
                        rowDescriptionListMeeting.get(5).setValue(event.getValue());
                    }
                    industryId = event.getId();
                    break;
            }
            // Only the list currently attached to the row group is redrawn.
            if (from.equals("添加路演")) {
                commonRowGroup.notifyDataChanged(rowDescriptionListLive);
            } else {
                commonRowGroup.notifyDataChanged(rowDescriptionListMeeting);
            }
        }
        // Flag 546 carries a tag selection. getType holds the ids later sent as pre_ids, and
        // getValue holds the text shown in the tag row.
        if (event.getFlag() == 546) {
            tagId = event.getType();
            if (from.equals("添加路演")) {
                rowDescriptionListLive.get(3).setValue(event.getValue());
                commonRowGroup.notifyDataChanged(rowDescriptionListLive);
            } else {
                rowDescriptionListMeeting.get(4).setValue(event.getValue());
                commonRowGroup.notifyDataChanged(rowDescriptionListMeeting);
            }

        }
        // Runs for every event received, including flags that neither branch handles.
        handleBtnStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate. Registering lets the editor and picker results reach
        // onMessageEvent, which runs on the main thread.
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that a destroyed activity receives no more
        // events.
        EventManager.unregister(this);
    }

    @OnClick({R.id.tvSubmit, R.id.ivImage, R.id.llAddImage, R.id.llTagSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The image is checked first, then the rows in index order. The first blank field
                // stops the submit with a toast. The participation-limit row is never checked.
                if (StringUtil.isBlank(localPath)) {
                    mDataManager.showToast("添加封面宣传图片");
                    return;
                }
                if (from.equals("添加路演")) {
                    if (StringUtil.isBlank(rowDescriptionListLive.get(0).getValue())) {
                        mDataManager.showToast("请填写直播主题");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionListLive.get(1).getValue())) {
                        mDataManager.showToast("请选择路演时间");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionListLive.get(2).getValue())) {
                        mDataManager.showToast("请填写详情介绍");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionListLive.get(3).getValue())) {
                        mDataManager.showToast("请选择偏好标签");
                        return;
                    }
                } else {
                    if (StringUtil.isBlank(rowDescriptionListMeeting.get(0).getValue())) {
                        mDataManager.showToast("请填写会议主题");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionListMeeting.get(1).getValue())) {
                        mDataManager.showToast("请选择会议时间");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionListMeeting.get(2).getValue())) {
                        mDataManager.showToast("请填写嘉宾介绍");
                        return;
                    }
                    if (StringUtil.isBlank(rowDescriptionListMeeting.get(3).getValue())) {
                        mDataManager.showToast("请填写详情介绍");
                        return;
                    }

                    if (StringUtil.isBlank(rowDescriptionListMeeting.get(4).getValue())) {
                        mDataManager.showToast("请选择偏好标签");
                        return;
                    }
                }

                // The upload has to finish first because its returned filePath becomes
                // live_img_path. If the upload fails, no create request is sent.
                commonModel.uploadImage(localPath, new ZnzHttpListener() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        String cardUrl = response.getString("filePath");
                        Map<String, String> params = new HashMap<>();
                        params.put("live_img_path", cardUrl);
                        if (from.equals("添加路演")) {
                            // Roadshows are sent with type "2" and an empty speakerInfo. Meetings
                            // are sent with type "3" and the guest row as speakerInfo.
                            params.put("type", "2");
                            params.put("subject", rowDescriptionListLive.get(0).getValue());
                            params.put("startTime", rowDescriptionListLive.get(1).getValue());
                            params.put("description", rowDescriptionListLive.get(2).getValue());
                            params.put("pre_ids", tagId);
                            // The current user id is sent as both host_id and guest_id, together
                            // with the stored org_id.
                            params.put("host_id", mDataManager.readTempData("user_id"));
                            params.put("guest_id", mDataManager.readTempData("user_id"));
                            params.put("org_id", mDataManager.readTempData("org_id"));
                            // ind_ids is left out of the request entirely when no industry was
                            // chosen.
                            if (!StringUtil.isBlank(industryId))
                                params.put("ind_ids", industryId);
                            params.put("speakerInfo", "");
                        } else {
                            params.put("type", "3");
                            params.put("subject", rowDescriptionListMeeting.get(0).getValue());
                            params.put("startTime", rowDescriptionListMeeting.get(1).getValue());
                            params.put("speakerInfo", rowDescriptionListMeeting.get(2).getValue());
                            params.put("description", rowDescriptionListMeeting.get(3).getValue());
                            params.put("pre_ids", tagId);
                            params.put("host_id", mDataManager.readTempData("user_id"));
                            params.put("guest_id", mDataManager.readTempData("user_id"));
                            params.put("org_id", mDataManager.readTempData("org_id"));
                            if (!StringUtil.isBlank(industryId))
                                params.put("ind_ids", industryId);
                        }


                        mModel.reuqestAddLive(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);

                                LiveBean bean = JSON.parseObject(responseObject.toString(), LiveBean.class);
                                // Only code "1" counts as success. Any other code shows a failure
                                // toast and leaves the form as it is, so the user can submit
                                // again.
                                if (bean.getCode().equals("1")) {
                                    Bundle bundle = new Bundle();
                                    // The new item's subject is passed to the success screen. The
                                    // stack is then cleared to the list screen for the current
                                    // mode, and an EventRefresh with flag 532 is posted on the
                                    // default EventBus.
                                    bundle.putString("content", from.equals("添加路演")
                                            ? rowDescriptionListLive.get(0).getValue()
                                            : rowDescriptionListMeeting.get(0).getValue());
                                    gotoActivity(LiveAddSuccessActivity.class, bundle);
                                    mDataManager.showToast("创建成功");
                                    if (from.equals("添加路演")) {
                                        gotoActivityWithClearStack(LiveTabAct.class);
                                    } else {
                                        gotoActivityWithClearStack(MeetingCalendarActivity.class);
                                    }
                                    EventBus.getDefault().post(new EventRefresh<>(532));
                                } else {
                                    mDataManager.showToast("创建失败");
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });


                break;

            case R.id.ivImage:
            case R.id.llAddImage:
                // Both the placeholder and the preview open the picker, so the cover can be
                // replaced. The callback keeps the first returned path and ignores an empty list,
                // which leaves any earlier choice in place.
                mDataManager.openPhotoSelectSingle(activity, 4, 3, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        if (!photoList.isEmpty()) {
                            localPath = photoList.get(0);
                            ivImage.loadRectImage(localPath);
                            // Hides the placeholder and shows the preview in the same box, then
                            // refreshes the button because the image is one of its conditions.
                            mDataManager.setViewVisibility(ivImage, true);
                            mDataManager.setViewVisibility(llAddImage, false);
                            handleBtnStatus();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError() {

                    }
                }, true);

                break;

        }

    }

    /**
     * 处理按钮状态
     */
    private void handleBtnStatus() {
        // Starts from the inactive background and switches to the active one only when an image is
        // set and every required row of the current mode is filled. For the roadshow form that
        // means rows 0 to 3; for the meeting form, rows 0 to 4. It only styles the button, and
        // onClick still checks the fields on its own.
        tvSubmit.setBackgroundResource(R.drawable.bg_red_unselect_jianbian);
        if (!StringUtil.isBlank(localPath))
            if (from.equals("添加路演")) {
                if (!StringUtil.isBlank(rowDescriptionListLive.get(0).getValue())
                        && !StringUtil.isBlank(rowDescriptionListLive.get(1).getValue())
                        && !StringUtil.isBlank(rowDescriptionListLive.get(2).getValue())
                        && !StringUtil.isBlank(rowDescriptionListLive.get(3).getValue())) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                }
            } else {
                if (!StringUtil.isBlank(rowDescriptionListMeeting.get(0).getValue())
                        && !StringUtil.isBlank(rowDescriptionListMeeting.get(1).getValue())
                        && !StringUtil.isBlank(rowDescriptionListMeeting.get(2).getValue())
                        && !StringUtil.isBlank(rowDescriptionListMeeting.get(3).getValue())
                        && !StringUtil.isBlank(rowDescriptionListMeeting.get(4).getValue())) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_red_jianbain);
                }
            }
    }
}

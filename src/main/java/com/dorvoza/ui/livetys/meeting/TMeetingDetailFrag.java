/*
 * Shows a conference-call detail page built from the LiveBean passed in the arguments: dial-in
 * rows, sign-up, and, once signed up, a Gensee meeting room used for status and broadcast notices.
 * Control runs from initializeView to handleJoined, either at once when the bean already counts as
 * joined, or after requestJoinLive gets code "9". handleJoined fetches room params, then
 * RtComp.initWithGensee, onInited, RtSdk.initWithParam, onInit, join and onRoomJoin. isJoined
 * gates dialing and rating, isInRoom picks the exit path, and isDestroyed stops a late init. rtSdk
 * is cleared before leave so liveClose and onDestroy never leave the same instance twice.
 */
package com.dorvoza.ui.livetys.meeting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.MeetingOutAdapter;
import com.dorvoza.base.BaseLiveFrag;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.LiveParamsBean;
import com.dorvoza.bean.MeetingOutBean;
import com.dorvoza.common.Constants;
import com.dorvoza.event.EventList;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.common.share.ShareAct;
import com.dorvoza.ui.livetys.TLiveIntroAct;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.login.UploadCardAct;
import com.dorvoza.utils.DorvozaUtils;
import com.dorvoza.utils.PopupWindowManager;
import com.gensee.callback.IRoomCallBack;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.utils.GenseeLog;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 电话会议（参会端，bean.dialing_number 非空）：拨入号码、会议号与密码，报名，
 * 会议室（Gensee RtSdk）进出与广播消息，离开时评分。
 */
public class TMeetingDetailFrag extends BaseLiveFrag<LiveModel> implements RtComp.Callback, IRoomCallBack {
    /**
     * Tag used for every GenseeLog line in this fragment.
     */
    private static final String TAG = "MeetingDetail";

    private LinearLayout llBack;
    private TextView tvNavTitle;
    private ImageView ivFav;
    private HttpImageView ivImage;
    private TextView tvMeetingName;
    private TextView tvTime;
    private TextView tvOrg;
    private TextView tvStatus;
    private TextView tvIntroduce;
    private TextView tvTag1;
    private TextView tvTag2;
    private HttpImageView ivUserHeader;
    private TextView tvUserName;
    private TextView tvUserIntro;
    private TextView tvDetail;
    private TextView tvSubmit;
    private LinearLayout llMeetingOut;
    private RecyclerView rvMeeting;

    /**
     * Read from the arguments and also copied into the base field liveId.
     */
    private String id;
    private LiveBean bean;
    /**
     * Set only by handleJoined; the dial-in click and the leave-time rating both require it.
     */
    private boolean isJoined;
    /**
     * True only after onRoomJoin reports result 0; cleared by onRoomLeave; decides whether leaving
     * asks for confirmation first.
     */
    private boolean isInRoom;
    /**
     * Set in onDestroy and checked in onInited, so a late RtComp callback cannot build an RtSdk
     * after teardown.
     */
    private boolean isDestroyed;
    /**
     * Starting score handed to the rating popup.
     */
    private int liveScore = 100;
    private RtComp rtComp;
    private RtSdk rtSdk;
    /**
     * One entry per dial-in number; backs the MeetingOutAdapter and is read by position on click.
     */
    private List<MeetingOutBean> meetingOutBeanList = new ArrayList<>();

    /**
     * The bean goes in as Serializable, so a recreated fragment rebuilds the same page from its
     * arguments.
     */
    public static TMeetingDetailFrag newInstance(String id, LiveBean bean) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putSerializable("bean", bean);
        TMeetingDetailFrag fragment = new TMeetingDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_meeting_detail_t};
    }

    @Override
    protected void initializeVariate() {
        // The model is created before the arguments are read; with no arguments, id and bean stay
        // null.
        mModel = new LiveModel(activity, this);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            bean = (LiveBean) getArguments().getSerializable("bean");
            liveId = id;
        }
    }

    @Override
    protected void initializeNavigation() {
        super.initializeNavigation();
        llBack = bindViewById(R.id.llBack);
        tvNavTitle = bindViewById(R.id.tvNavTitle);
        ivFav = bindViewById(R.id.ivFav);
        llBack.setOnClickListener(v -> onBackPressed());
        tvShare.setOnClickListener(v -> {
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(bean.getSubject());
            shareBean.setDescription(bean.getDescription());
            shareBean.setType("会议");
            shareBean.setId(bean.getId());
            // needPay is true only when is_free is non-blank and exactly "1".
            shareBean.setNeedPay(!StringUtil.isBlank(bean.getIs_free()) && bean.getIs_free().equals("1"));
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", shareBean);
            gotoActivity(ShareAct.class, bundle);
            activity.overridePendingTransition(0, 0);
        });
        // Guests get a toast instead of a collect request.
        ivFav.setOnClickListener(v -> {
            if (!mDataManager.isLogin()) {
                mDataManager.showToast(getString(R.string.remind_vistor));
                return;
            }
            handleCollect(bean, ivFav);
        });
    }

    @Override
    protected void initializeView() {
        ivImage = bindViewById(R.id.ivImage);
        tvMeetingName = bindViewById(R.id.tvMeetingName);
        tvTime = bindViewById(R.id.tvTime);
        tvOrg = bindViewById(R.id.tvOrg);
        tvStatus = bindViewById(R.id.tvStatus);
        tvIntroduce = bindViewById(R.id.tvIntroduce);
        tvTag1 = bindViewById(R.id.tvTag1);
        tvTag2 = bindViewById(R.id.tvTag2);
        ivUserHeader = bindViewById(R.id.ivUserHeader);
        tvUserName = bindViewById(R.id.tvUserName);
        tvUserIntro = bindViewById(R.id.tvUserIntro);
        tvDetail = bindViewById(R.id.tvDetail);
        tvSubmit = bindViewById(R.id.tvSubmit);
        llMeetingOut = bindViewById(R.id.llMeetingOut);
        rvMeeting = bindViewById(R.id.rvMeeting);

        // sc_id is parsed to an int; any value above 0 shows the red collected icon.
        ivFav.setImageResource(StringUtil.stringToInt(bean.getSc_id()) > 0 ? R.mipmap.shoucanged_red : R.mipmap.shoucang_white);
        ivImage.loadLiveImage(bean.getLive_img_path());
        mDataManager.setValueToView(tvNavTitle, bean.getSubject());
        mDataManager.setValueToView(tvMeetingName, bean.getSubject());
        mDataManager.setValueToView(tvTime, bean.getStartTime());
        mDataManager.setValueToView(tvOrg, bean.getOrg_name());
        mDataManager.setValueToView(tvPeople, bean.getEntry_count(), "0");
        mDataManager.setValueToView(tvIntroduce, bean.getDescription());
        DorvozaUtils.setTagValue(activity, tvTag1, tvTag2, bean);
        ivUserHeader.loadHeaderImage(bean.getHead_img());
        mDataManager.setValueToView(tvUserName, bean.getName());
        mDataManager.setValueToView(tvUserIntro, bean.getSpeakerInfo());
        // Only state "2" shows the in-progress text; any other value shows not started until
        // onRoomPublish updates it.
        mDataManager.setValueToView(tvStatus, bean.getState().equals("2") ? "会议进行中" : "会议尚未开始");
        tvDetail.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            gotoActivity(TLiveIntroAct.class, bundle);
        });

        // 拨入号码：每个号码一行，会议号与密码相同
        meetingOutBeanList.clear();
        // Numbers are comma-separated, e.g. "4001,4002" gives two rows that share the same room
        // number and password; an empty string still yields one row with an empty phone.
        for (String phone : bean.getDialing_number().split(",")) {
            MeetingOutBean outBean = new MeetingOutBean();
            outBean.setPhone(phone);
            outBean.setRoom_number(bean.getRoom_number());
            outBean.setRoom_psd(bean.getRoom_pwd());
            meetingOutBeanList.add(outBean);
        }
        rvMeeting.setLayoutManager(new LinearLayoutManager(activity));
        MeetingOutAdapter meetingOutAdapter = new MeetingOutAdapter(meetingOutBeanList);
        rvMeeting.setAdapter(meetingOutAdapter);
        // Dialing needs login and sign-up. With phone 4001, room 123 and password 456 the dial
        // string is "4001,,123#,,456#"; with a blank room number it is "4001,,456#". Each comma is
        // a dialer pause.
        meetingOutAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!mDataManager.isLogin()) {
                gotoActivity(LoginSelectActivity.class);
            } else if (!isJoined) {
                mDataManager.showToast("请先报名");
            } else {
                MeetingOutBean outBean = meetingOutBeanList.get(position);
                if (!StringUtil.isBlank(outBean.getRoom_number())) {
                    mDataManager.callPhone(activity, outBean.getPhone() + ",," + outBean.getRoom_number() + "#,," + outBean.getRoom_psd() + "#");
                } else {
                    mDataManager.callPhone(activity, outBean.getPhone() + ",," + outBean.getRoom_psd() + "#");
                }
            }
        });

        // is_melive "1" or is_signup "1" counts as joined; otherwise the dial-in list is hidden
        // and the button shows the entry count over the maximum.
        if (bean.getIs_melive().equals("1") || bean.getIs_signup().equals("1")) {
            handleJoined();
        } else {
            mDataManager.setViewVisibility(llMeetingOut, false);
            mDataManager.setViewVisibility(tvSubmit, true);
            mDataManager.setValueToView(tvSubmit, "立即报名(" + bean.getEntry_count() + "/" + bean.getMaxAttendees() + ")");
            tvSubmit.setOnClickListener(v -> requestJoinLive());
        }
    }

    /**
     * Nothing is fetched here; the page is filled entirely from the passed bean.
     */
    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onOffsetChanged(boolean expend) {
        // The nav title appears only while the header is collapsed.
        mDataManager.setViewVisibility(tvNavTitle, !expend);
    }

    @Override
    protected void handleQuestinRed(String totalCount) {
    }

    /**
     * 报名：游客与未认证用户受免费次数限制（hy_count）
     */
    private void requestJoinLive() {
        // hy_count is a locally stored counter of sign-ups; a value of 1 or more means the free
        // sign-up is used up.
        boolean overLimit = StringUtil.stringToInt(mDataManager.readTempData("hy_count")) >= 1;
        // A guest over the limit gets a non-cancelable dialog, and both buttons finish this
        // screen.
        if (!mDataManager.isLogin() && overLimit) {
            new UIAlertDialog(activity).builder().setCancelable(false)
                    .setMsg(getString(R.string.remind_vistor_no_count))
                    .setNegativeButton("取消", v -> finish())
                    .setPositiveButton("去登录", v -> {
                        gotoActivity(LoginSelectActivity.class);
                        finish();
                    }).show();
            return;
        }
        // A logged-in user who is not approved and over the limit: DATA_STATE "3" only gets a
        // toast, any other state gets the certify dialog.
        if (mDataManager.isLogin() && !mDataManager.isApproved() && !mDataManager.isApprovedAlready() && overLimit) {
            if (mDataManager.readTempData("DATA_STATE").equals("3")) {
                mDataManager.showToast(getString(R.string.remind_authing));
            } else {
                new UIAlertDialog(activity).builder().setCancelable(false)
                        .setMsg(getString(R.string.remind_vistor_no_count))
                        .setNegativeButton("取消", v -> finish())
                        .setPositiveButton("去认证", v -> {
                            mDataManager.gotoActivity(UploadCardAct.class);
                            finish();
                        }).show();
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("live_id", bean.getId());
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        // theme_id is sent only when the bean has a non-blank one.
        if (!StringUtil.isBlank(bean.getTheme_id())) {
            params.put("theme_id", bean.getTheme_id());
        }
        mModel.requestLiveApply(params, bean, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                String code = responseObject.getString("code");
                // Only code "9" is treated as a successful sign-up.
                if ("9".equals(code)) {
                    // Increments the stored counter, e.g. "0" becomes "1", so the next sign-up by
                    // a guest or unapproved user hits the limit check.
                    mDataManager.saveTempData("hy_count", (StringUtil.stringToInt(mDataManager.readTempData("hy_count")) + 1) + "");
                    mDataManager.showToast("报名成功");
                    // The visible count is bumped locally from the current text rather than
                    // reloaded.
                    mDataManager.setValueToView(tvPeople, StringUtil.getNumUP(mDataManager.getValueFromView(tvPeople)));
                    bean.setIs_signup("1");
                    // Posts event 1280 carrying the bean whose is_signup is now "1".
                    EventBus.getDefault().post(new EventList<>(1280, bean));
                    handleJoined();
                } else {
                    // "8" 付费会议等：不算报名
                    mDataManager.showToast(responseObject.getString("msg"));
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * 已报名：显示拨入号码并进入会议室接收广播
     */
    private void handleJoined() {
        // Set before the params request, so dialing works even if that request fails.
        isJoined = true;
        mDataManager.setViewVisibility(tvSubmit, false);
        mDataManager.setViewVisibility(llMeetingOut, true);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("live_id", id);
        mModel.requestLiveParams(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                LiveParamsBean paramsBean = JSONObject.parseObject(responseObject.toString(), LiveParamsBean.class);
                // With neither a number nor a gensee_id there is no room to join, and only the
                // phone rows are used.
                if (StringUtil.isBlank(paramsBean.getNumber()) && StringUtil.isBlank(paramsBean.getGensee_id())) {
                    return;// 纯电话会议，没有会议室
                }
                InitParam initParam = new InitParam();
                initParam.setDomain(paramsBean.getDomain());
                // The number is preferred; gensee_id is used only when the number is blank.
                initParam.setLiveId(StringUtil.isBlank(paramsBean.getNumber()) ? paramsBean.getGensee_id() : paramsBean.getNumber());
                String nickName = mDataManager.readTempData("name");
                // Falls back to the stored mobile when no name is stored.
                initParam.setNickName(StringUtil.isBlank(nickName) ? mDataManager.readTempData("mobile") : nickName);
                // Offsets the stored user id, e.g. "42" becomes 1000000042.
                initParam.setUserId(1000000000L + StringUtil.stringToLong(mDataManager.readTempData("user_id")));
                // The attendee token is preferred; joinPwd is used only when the token is blank.
                initParam.setJoinPwd(StringUtil.isBlank(paramsBean.getAttendeeToken()) ? paramsBean.getJoinPwd() : paramsBean.getAttendeeToken());
                initParam.setServiceType(ServiceType.MEETING);
                // This fragment receives the RtComp callbacks onInited and onErr.
                rtComp = new RtComp(activity, TMeetingDetailFrag.this);
                rtComp.initWithGensee(initParam);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Second stage of setup: turns the rtParam from RtComp into an RtSdk whose callbacks also come
     * here.
     */
    @Override
    public void onInited(String rtParam) {
        if (isDestroyed) {
            return;
        }
        rtSdk = new RtSdk();
        rtSdk.initWithParam("", rtParam, this);
    }

    @Override
    public void onErr(int errCode) {
        GenseeLog.i(TAG, "onErr " + errCode);
    }

    /**
     * Joins only when init succeeded; on failure isInRoom stays false and leaving skips the
     * confirmation.
     */
    @Override
    public void onInit(boolean result) {
        if (result) {
            rtSdk.join((ok, code, desc) -> GenseeLog.i(TAG, "join " + ok));
        }
    }

    @Override
    public void onJoin(boolean result) {
    }

    /**
     * Result 0 means joined; any other code shows the room as not open. UI changes are posted to
     * the main thread, and the global IS_LOOKING_LIVE flag is set only on success.
     */
    @Override
    public void onRoomJoin(int result, UserInfo self, boolean svrFailover) {
        isInRoom = result == 0;
        activity.runOnUiThread(() -> {
            if (tvStatus != null) {
                tvStatus.setText(isInRoom ? "已进入会议室" : "会议室暂未开放");
            }
            if (isInRoom) {
                Constants.IS_LOOKING_LIVE = true;
            }
        });
    }

    /**
     * Reason 0 is handled silently; 3 shows an ended notice and updates the status only on
     * confirm, keeping the page open; any other reason shows a non-cancelable dialog whose button
     * closes the page.
     */
    @Override
    public void onRoomLeave(int reason) {
        GenseeLog.i(TAG, "onRoomLeave " + reason);
        isInRoom = false;
        if (reason == 0) {
            return;
        }
        if (reason == 3) {
            activity.runOnUiThread(() -> new UIAlertDialog(activity).builder().setMsg("会议已结束")
                    .setPositiveButton("确定", v -> mDataManager.setValueToView(tvStatus, "会议已结束")).show());
        } else {
            activity.runOnUiThread(() -> new UIAlertDialog(activity).builder().setCancelable(false).setMsg("您已离开会议室")
                    .setPositiveButton("确定", v -> liveClose()).show());
        }
    }

    /**
     * Each room broadcast is shown as its own dialog on the main thread.
     */
    @Override
    public void onRoomBroadcastMsg(String msg) {
        activity.runOnUiThread(() -> new UIAlertDialog(activity).builder().setTitle("会议通知")
                .setMsg(msg).setPositiveButton("确定", null).show());
    }

    @Override
    public void onRoomPublish(State state) {
        // Only S_RUNNING shows in progress; any other state shows not started.
        activity.runOnUiThread(() -> mDataManager.setValueToView(tvStatus, State.S_RUNNING.equals(state) ? "会议进行中" : "会议尚未开始"));
    }

    @Override
    public void onRoomReconnecting() {
    }

    @Override
    public void onRoomLock(boolean isLocked) {
    }

    @Override
    public void onRoomUserJoin(UserInfo userInfo) {
    }

    @Override
    public void onRoomUserUpdate(UserInfo userInfo) {
    }

    @Override
    public void onRoomUserLeave(UserInfo userInfo) {
    }

    /**
     * Context handed to the SDK.
     */
    @Override
    public Context onGetContext() {
        return activity;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MEETING;
    }

    @Override
    public void onRoomRecord(State state) {
    }

    @Override
    public void onRoomData(String key, long value) {
    }

    /**
     * Asks for confirmation only while in the room; otherwise goes straight to the rating check.
     */
    public void onBackPressed() {
        if (isInRoom) {
            new UIAlertDialog(activity).builder()
                    .setMsg("确定退出会议吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> handleComment()).show();
        } else {
            handleComment();
        }
    }

    /**
     * 已报名且未评价的登录用户离开前评分
     */
    private void handleComment() {
        // Closes directly for guests, users who never joined, is_melive "1", or a nonzero pj_id;
        // everyone else is asked for a score first.
        if (!mDataManager.isLogin() || !isJoined || bean.getIs_melive().equals("1") || bean.getPj_id() != 0) {
            liveClose();
            return;
        }
        // The popup is anchored on tvPeople and values[0] is sent as the score; the page closes
        // whether the request succeeds or fails.
        PopupWindowManager.getInstance(activity).showAddScore(tvPeople, liveScore, (type, values) -> {
            Map<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("bk_id", id);
            params.put("live_score", values[0]);
            params.put("user_id", mDataManager.readTempData("user_id"));
            mModel.requestScoreLive(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    liveClose();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    liveClose();
                }
            });
        });
    }

    /**
     * Nulls the field before calling leave, so a later liveClose or onDestroy finds null and skips
     * the SDK; release runs only inside the leave callback. Then it clears IS_LOOKING_LIVE and
     * finishes the screen.
     */
    final void liveClose() {
        if (rtSdk != null) {
            RtSdk sdk = rtSdk;
            rtSdk = null;
            sdk.leave(false, (ok, code, desc) -> sdk.release((ok1, code1, desc1) -> GenseeLog.i(TAG, "release " + ok1)));
        }
        Constants.IS_LOOKING_LIVE = false;
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, so an onInited arriving later returns without creating an
        // RtSdk.
        isDestroyed = true;
        // Same leave-then-release path as liveClose, and it runs only when liveClose has not
        // already taken the SDK.
        if (rtSdk != null) {
            RtSdk sdk = rtSdk;
            rtSdk = null;
            sdk.leave(false, (ok, code, desc) -> sdk.release((ok1, code1, desc1) -> GenseeLog.i(TAG, "release " + ok1)));
        }
    }
}

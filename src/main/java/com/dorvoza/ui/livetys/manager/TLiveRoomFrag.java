/*
 * Runs the presenter side of a live room. It fetches room parameters from the server, initialises
 * RtComp and RtSdk with them, joins the room, and publishes or stops the broadcast on request. SDK
 * callbacks route their view changes through activity.runOnUiThread instead of touching views
 * directly. isLiveOpened, isRegaining and liveStartMillis are shared by those callbacks, the
 * one-second timeTick loop and the click handlers, and handleStateUI redraws the header from them.
 * Leaving goes through liveClose, which releases the room and finishes.
 */
package com.dorvoza.ui.livetys.manager;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.base.BaseLiveFrag;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.LiveParamsBean;
import com.dorvoza.common.Constants;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.chat.ChatFragment;
import com.dorvoza.ui.common.share.ShareAct;
import com.dorvoza.ui.livetys.QuestionListFragment;
import com.dorvoza.ui.livetys.TLiveIntroAct;
import com.dorvoza.ui.livetys.ppt.PPTSyncFrag;
import com.dorvoza.ui.setting.FeedBackActivity;
import com.dorvoza.ui.user.UserListActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.views.HeaderHeapLayout;
import com.gensee.callback.IRoomCallBack;
import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;
import com.gensee.utils.GenseeLog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 主播直播间（is_melive == "1"，state 1/2）：开播（LiveModel.requestStartLive 83000）与倒计时，
 * 麦克风开关，观众人数，提问，优选网络，同步文档（PPTListAct 经 LiveDetailAct 的文档按钮）。
 */
public class TLiveRoomFrag extends BaseLiveFrag<LiveModel> implements RtComp.Callback, IRoomCallBack {
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.headerHeap)
    HeaderHeapLayout headerHeap;
    @Bind(R.id.flJoinUser)
    FrameLayout flJoinUser;
    @Bind(R.id.tvPeople)
    TextView tvPeople;
    @Bind(R.id.llPeople)
    LinearLayout llPeople;
    @Bind(R.id.tvDetail)
    TextView tvDetail;
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.ivMenu)
    ImageView ivMenu;
    @Bind(R.id.ivFav)
    ImageView ivFav;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvStart)
    TextView tvStart;
    @Bind(R.id.tvTimeLimit)
    TextView tvTimeLimit;
    @Bind(R.id.ivLiveing)
    ImageView ivLiveing;
    @Bind(R.id.llLiving)
    LinearLayout llLiving;
    @Bind(R.id.tvLiveTime)
    TextView tvLiveTime;
    @Bind(R.id.ivStatus)
    ImageView ivStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.ivJingyin)
    ImageView ivJingyin;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.tvNavTitle)
    TextView tvNavTitle;
    @Bind(R.id.tvYugao)
    TextView tvYugao;
    @Bind(R.id.llLiveState)
    LinearLayout llLiveState;

    private static final String TAG = "LiveRoom";

    /**
     * Decides whether the mute button opens or closes the microphone. When already true, it also
     * skips the automatic open on going live.
     */
    boolean isMicOpened;
    private String id;
    private LiveBean bean;
    /**
     * True only while the last onRoomPublish reported S_RUNNING; onRoomLeave clears it again.
     */
    private boolean isLiveOpened;
    /**
     * Set while an already started broadcast is being republished after re-entry, so handleStateUI
     * shows the recovering text. It is cleared by onRoomPublish or by a failed republish.
     */
    private boolean isRegaining;
    private boolean isDestroyed;
    /**
     * Wall-clock time of the switch to running, used by computeTime for elapsed time. It is set
     * only on the not-running to running transition.
     */
    private long liveStartMillis;
    private RtComp rtComp;
    private RtSdk rtSdk;
    private final Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * Recomputes the header time and reposts itself every second on the main looper. It keeps
     * doing so until it is removed in onDestroy or liveClose.
     */
    private final Runnable timeTick = new Runnable() {
        @Override
        public void run() {
            computeTime();
            timeHandler.postDelayed(this, 1000);
        }
    };
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The arguments are read back in initializeVariate. bean must be non-null, because
     * initializeView and later handlers dereference it without a check.
     */
    public static TLiveRoomFrag newInstance(String id, LiveBean bean) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putSerializable("bean", bean);
        TLiveRoomFrag fragment = new TLiveRoomFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view inflated by the base class. onDestroyView unbinds
        // them again, which is why handleStateUI and computeTime test for a null view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before releaseRoom so that an onInited callback arriving afterwards does not create
        // a new RtSdk.
        isDestroyed = true;
        timeHandler.removeCallbacks(timeTick);
        releaseRoom();
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_room_t};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            bean = (LiveBean) getArguments().getSerializable("bean");
            // Also copied into the liveId field inherited from BaseLiveFrag.
            liveId = id;
        }
    }

    @Override
    protected void initializeNavigation() {
        super.initializeNavigation();
        // The back arrow takes the same path as onBackPressed, so a running broadcast asks before
        // leaving.
        llBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initializeView() {
        showLoding();
        ivFav.setImageResource(StringUtil.stringToInt(bean.getSc_id()) > 0 ? R.mipmap.shoucanged_red : R.mipmap.shoucang_white);
        mDataManager.setValueToView(tvPeople, bean.getEntry_count(), "0");
        mDataManager.setValueToView(tvNavTitle, bean.getSubject());
        ivImage.loadLiveImage(bean.getLive_img_path());
        ivJingyin.setImageResource(R.mipmap.jingyin);
        handleStateUI();

        // Tabs are rebuilt from scratch: sync always first, group chat only when the group id is
        // non-blank, questions last. The pager therefore has two or three pages, and an offscreen
        // limit equal to that count keeps every page alive.
        tabNames.clear();
        fragmentList.clear();
        tabNames.add("同步");
        fragmentList.add(PPTSyncFrag.newInstance(bean, "直播模式"));
        if (!StringUtil.isBlank(bean.getEasemob_group_id())) {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 2);
            bundle.putString("userId", bean.getEasemob_group_id());
            ChatFragment fragment = ChatFragment.newInstance("group", bean);
            fragment.setArguments(bundle);
            tabNames.add("互动");
            fragmentList.add(fragment);
        }
        tabNames.add("提问");
        fragmentList.add(QuestionListFragment.newInstance(id, "我的直播"));
        commonViewPager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.post(() -> DorvozaUtils.setIndicator(commonTabLayout));
        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection posts both boolean events, so the sync and chat pages each learn
                // whether they are now the visible tab. Only the questions tab also posts the list
                // event.
                String name = String.valueOf(tab.getText());
                EventBus.getDefault().post(new EventRefresh<Boolean>(565, name.equals("同步")));
                EventBus.getDefault().post(new EventRefresh<Boolean>(595, name.equals("互动")));
                if (name.equals("提问")) {
                    EventBus.getDefault().post(new EventList<>(1286));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 直播需要录音权限
        new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            // Room setup starts only once record-audio permission is granted. Otherwise loading is
            // hidden, the settings dialog is offered, and rtSdk stays null, so start and mic
            // actions report that the room is not ready.
            if (granted) {
                handlePrepareLive();
            } else {
                hideLoding();
                showPermissionDialog();
            }
        });

        // The time loop starts whatever the permission outcome, so the countdown to the scheduled
        // start is shown either way.
        timeHandler.post(timeTick);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onOffsetChanged(boolean expend) {
    }

    @Override
    protected void handleQuestinRed(String totalCount) {
    }

    private void showPermissionDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("直播需要使用麦克风，请在设置中开启录音权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> mDataManager.openSettingPermissions(activity))
                .show();
    }

    private void handleStateUI() {
        // Returns early once the views are unbound, since SDK callbacks can still arrive
        // afterwards.
        if (tvStart == null) {
            return;
        }
        mDataManager.setViewVisibility(tvYugao, true);
        // When live, it shows and animates the live indicator and hides the start button and
        // status row. Otherwise it shows the start button and a status text that tells recovery
        // apart from not yet started.
        if (isLiveOpened) {
            tvYugao.setText("直");
            mDataManager.setViewVisibility(tvStart, false);
            mDataManager.setViewVisibility(llLiving, true);
            mDataManager.setViewVisibility(llLiveState, false);
            if (ivLiveing.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) ivLiveing.getBackground()).start();
            }
        } else {
            tvYugao.setText("预");
            tvYugao.setBackgroundResource(R.drawable.bg_cricle_yellow);
            mDataManager.setViewVisibility(tvStart, true);
            mDataManager.setViewVisibility(llLiving, false);
            mDataManager.setViewVisibility(llLiveState, true);
            mDataManager.setViewVisibility(tvStatus, true);
            mDataManager.setViewVisibility(ivStatus, false);
            tvStatus.setText(isRegaining ? "直播恢复中..." : "直播尚未开始，点击开始直播");
        }
    }

    /**
     * 每秒（主线程）：未开播显示距开播时间，开播后显示已直播时长
     */
    private void computeTime() {
        if (tvTimeLimit == null) {
            return;
        }
        // For example, 3725 seconds since liveStartMillis shows as 01:02:05 in both views.
        if (isLiveOpened) {
            long seconds = (System.currentTimeMillis() - liveStartMillis) / 1000;
            mDataManager.setValueToView(tvLiveTime, formatSeconds(seconds));
            mDataManager.setValueToView(tvTimeLimit, "已直播 " + formatSeconds(seconds));
        } else {
            // When the start time cannot be parsed, parseTime returns 0, so left is negative and
            // the start-time-reached text is shown.
            long start = parseTime(bean.getStartTime());
            long left = (start - System.currentTimeMillis()) / 1000;
            mDataManager.setValueToView(tvTimeLimit, left > 0 ? "距开播 " + formatSeconds(left) : "已到开播时间");
        }
    }

    private static String formatSeconds(long seconds) {
        // Hours do not wrap at 24, so 90000 seconds gives 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static long parseTime(String time) {
        try {
            // NullPointerException is caught too, so a null start time yields 0 instead of
            // throwing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private void handlePrepareLive() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("live_id", id);
        mModel.requestLiveParams(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // responseObject comes from the listener base class and is read after
                // super.onSuccess has run.
                LiveParamsBean paramsBean = JSONObject.parseObject(responseObject.toString(), LiveParamsBean.class);
                InitParam initParam = new InitParam();
                initParam.setDomain(paramsBean.getDomain());
                // A non-blank number is preferred as the room id, with gensee_id as the fallback.
                // Likewise the organizer token is preferred over the join password, and the
                // nickname falls back to the stored mobile.
                initParam.setLiveId(StringUtil.isBlank(paramsBean.getNumber()) ? paramsBean.getGensee_id() : paramsBean.getNumber());
                String nickName = mDataManager.readTempData("name");
                initParam.setNickName(StringUtil.isBlank(nickName) ? mDataManager.readTempData("mobile") : nickName);
                // The stored user id is offset by 1000000000, so "42" becomes 1000000042.
                initParam.setUserId(1000000000L + StringUtil.stringToLong(mDataManager.readTempData("user_id")));
                initParam.setJoinPwd(StringUtil.isBlank(paramsBean.getOrganizerToken()) ? paramsBean.getJoinPwd() : paramsBean.getOrganizerToken());
                initParam.setServiceType(ServiceType.WEBCAST);
                // The result of initialisation arrives in onInited or onErr.
                rtComp = new RtComp(activity, TLiveRoomFrag.this);
                rtComp.initWithGensee(initParam);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hideLoding();
            }
        });
    }

    @Override
    public void onInited(String rtParam) {
        // Skips creating the SDK if the fragment was destroyed while RtComp was still
        // initialising.
        if (isDestroyed) {
            return;
        }
        rtSdk = new RtSdk();
        // Stored in PPTSyncFrag's static field so that fragment can reach the same RtSdk instance.
        PPTSyncFrag.rtSdk = rtSdk;
        rtSdk.initWithParam("", rtParam, this);
    }

    @Override
    public void onErr(int errCode) {
        GenseeLog.i(TAG, "onErr " + errCode);
        // The dialog cannot be dismissed, and its only button closes the room through liveClose.
        // onInit and onRoomJoin failures also come here, with -1 or the join result code.
        activity.runOnUiThread(() -> {
            hideLoding();
            new UIAlertDialog(activity).builder().setCancelable(false)
                    .setMsg("直播间初始化失败(" + errCode + ")")
                    .setPositiveButton("确定", v -> liveClose()).show();
        });
    }

    /**
     * Callable from any thread; the toast itself is posted to the UI thread.
     */
    private void toast(String msg) {
        activity.runOnUiThread(() -> mDataManager.showToast(msg));
    }

    @Override
    public void onInit(boolean result) {
        if (result) {
            // Success continues in onRoomJoin; a failed init is reported as -1.
            rtSdk.join((ok, code, desc) -> GenseeLog.i(TAG, "join " + ok));
        } else {
            onErr(-1);
        }
    }

    @Override
    public void onJoin(boolean result) {
    }

    @Override
    public void onRoomJoin(int result, UserInfo self, boolean svrFailover) {
        // Zero means joined; any other result code is shown through onErr.
        if (result == 0) {
            handleLiveInitSuccess();
        } else {
            onErr(result);
        }
    }

    private void handleLiveInitSuccess() {
        activity.runOnUiThread(() -> {
            hideLoding();
            Constants.IS_LOOKING_LIVE = true;
            EventBus.getDefault().post(new EventRefresh<>(564));
            EventBus.getDefault().post(new EventRefresh<>(577, "2"));
        });
        // 已开播（重新进入）：恢复推流
        if (bean.getState().equals("2") && !isLiveOpened) {
            isRegaining = true;
            activity.runOnUiThread(() -> {
                handleStateUI();
                mDataManager.showToast("直播恢复中...");
            });
            // On success the UI update comes from onRoomPublish, not from this callback.
            rtSdk.roomPublish(State.S_RUNNING, (ok, code, desc) -> {
                if (!ok) {
                    isRegaining = false;
                    activity.runOnUiThread(this::handleStateUI);
                    toast("直播恢复失败");
                }
            });
        }
    }

    private void handleOnStartClick() {
        new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) {
                new UIAlertDialog(activity).builder()
                        .setMsg("确定开始直播吗？")
                        .setNegativeButton("取消", TLiveRoomFrag::onCancelClick)
                        .setPositiveButton("确定", v -> requestStartLive()).show();
            } else {
                showPermissionDialog();
            }
        });
    }

    private static void onCancelClick(View v) {
    }

    private void requestStartLive() {
        // Guards against tapping start before onInited has created the SDK, or after releaseRoom
        // has cleared it.
        if (rtSdk == null) {
            mDataManager.showToast("直播间尚未准备好，请稍候");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("live_id", id);
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestStartLive(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Once the server accepts the start, the local bean is marked started before the
                // SDK publish. The view switches to live only when onRoomPublish reports
                // S_RUNNING.
                bean.setState("2");
                rtSdk.roomPublish(State.S_RUNNING, (ok, code, desc) -> {
                    if (!ok) {
                        toast("开启直播失败");
                    }
                });
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void stopLive(Runnable after) {
        // With no room, the follow-up runs at once on the calling thread. Otherwise it runs on the
        // UI thread after the stop callback, whatever its outcome.
        if (rtSdk == null) {
            after.run();
            return;
        }
        rtSdk.roomPublish(State.S_STOPPED, (ok, code, desc) -> activity.runOnUiThread(after));
    }

    @Override
    public void onRoomPublish(State state) {
        // wasOpened keeps liveStartMillis unchanged when running is reported again, so the elapsed
        // time is not reset. For example, two running reports in a row keep the first start time.
        boolean running = State.S_RUNNING.equals(state);
        boolean wasOpened = isLiveOpened;
        isLiveOpened = running;
        isRegaining = false;
        if (running && !wasOpened) {
            liveStartMillis = System.currentTimeMillis();
        }
        activity.runOnUiThread(() -> {
            handleStateUI();
            if (running) {
                EventBus.getDefault().post(new EventRefresh<>(583));
                // Going live opens the microphone automatically unless it is already open.
                if (!isMicOpened && rtSdk != null) {
                    rtSdk.audioOpenMic(new MicOpenTaskRet(this));
                }
            } else if (wasOpened) {
                EventBus.getDefault().post(new EventRefresh<>(579));
            }
        });
    }

    @Override
    public void onRoomLeave(int reason) {
        GenseeLog.i(TAG, "onRoomLeave " + reason);
        // Marked not live before any dialog is shown. Reason 0 returns quietly, 3 shows a
        // dismissible notice and keeps the screen, and any other reason forces liveClose.
        isLiveOpened = false;
        if (reason == 0) {
            return;
        }
        if (reason == 3) {
            activity.runOnUiThread(() -> new UIAlertDialog(activity).builder().setMsg("直播已结束")
                    .setPositiveButton("确定", TLiveRoomFrag::onCancelClick).show());
        } else {
            activity.runOnUiThread(() -> new UIAlertDialog(activity).builder().setCancelable(false).setMsg("您已离开直播间")
                    .setPositiveButton("确定", v -> liveClose()).show());
        }
    }

    @Override
    public void onRoomBroadcastMsg(String msg) {
        toast(msg);
    }

    @Override
    public void onRoomReconnecting() {
        toast("网络不稳定，正在重连...");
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

    @Override
    public Context onGetContext() {
        // The SDK gets the host activity as its context.
        return activity;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.WEBCAST;
    }

    @Override
    public void onRoomRecord(State state) {
    }

    @Override
    public void onRoomData(String key, long value) {
    }

    public void onBackPressed() {
        // While live, "暂时离开" closes without stopping the broadcast. "结束直播" stops publishing first
        // and closes only once that completes.
        if (isLiveOpened) {
            new UIAlertDialog(activity).builder()
                    .setMsg("直播正在进行中，是否结束直播？")
                    .setNegativeButton("暂时离开", v -> liveClose())
                    .setPositiveButton("结束直播", v -> stopLive(this::liveClose)).show();
        } else {
            liveClose();
        }
    }

    @OnClick({R.id.flJoinUser, R.id.tvPeople, R.id.llPeople, R.id.tvDetail, R.id.tvShare, R.id.ivMenu, R.id.ivFav, R.id.tvStart, R.id.ivJingyin})
    public void onViewClicked(View view) {
        // Created for every click but only filled and used by the navigation cases.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvStart:
                handleOnStartClick();
                break;
            case R.id.ivJingyin:
                // The toggle needs permission, a ready SDK and an active broadcast; isMicOpened
                // decides whether it opens or closes the mic.
                new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                    if (!granted) {
                        showPermissionDialog();
                    } else if (rtSdk == null || !isLiveOpened) {
                        mDataManager.showToast(getString(R.string.remind_live_no_start));
                    } else if (isMicOpened) {
                        rtSdk.audioCloseMic(new MicCloseTaskRet(this));
                    } else {
                        rtSdk.audioOpenMic(new MicOpenTaskRet(this));
                    }
                });
                break;
            case R.id.ivMenu:
                // The popup receives the current live and recovering flags. "关闭直播" stops
                // publishing but keeps the screen open, unlike the back path.
                PopupWindowManager.getInstance(activity).showLiveRoom(ivMenu, true, bean, isLiveOpened, isRegaining, (option, values) -> {
                    switch (option) {
                        case "开启直播":
                            handleOnStartClick();
                            break;
                        case "关闭直播":
                            new UIAlertDialog(activity).builder()
                                    .setMsg("确定关闭直播吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", v -> stopLive(() -> { })).show();
                            break;
                        case "优选网络":
                            handleIDC(rtSdk);
                            break;
                        case "意见反馈":
                            gotoActivity(FeedBackActivity.class);
                            break;
                        default:
                            break;
                    }
                });
                break;
            case R.id.ivFav:
                handleCollect(bean, ivFav);
                break;
            case R.id.tvShare:
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(bean.getSubject());
                shareBean.setDescription(bean.getDescription());
                // live_type "2" selects "会议" and anything else "路演". needPay is true only when
                // is_free is exactly "1".
                shareBean.setType(bean.getLive_type().equals("2") ? "会议" : "路演");
                shareBean.setId(bean.getId());
                shareBean.setNeedPay(!StringUtil.isBlank(bean.getIs_free()) && bean.getIs_free().equals("1"));
                bundle.putSerializable("bean", shareBean);
                gotoActivity(ShareAct.class, bundle);
                activity.overridePendingTransition(0, 0);
                break;
            case R.id.tvDetail:
                bundle.putString("id", id);
                gotoActivity(TLiveIntroAct.class, bundle);
                break;
            case R.id.flJoinUser:
            case R.id.tvPeople:
            case R.id.llPeople:
                bundle.putString("type", "参与名单");
                bundle.putString("liveId", bean.getId());
                gotoActivity(UserListActivity.class, bundle);
                break;
        }
    }



    private void releaseRoom() {
        if (rtSdk != null) {
            // The field is cleared before leaving, so a second call, such as onDestroy after
            // liveClose, does nothing. release runs inside the leave callback, so it always
            // follows the leave.
            RtSdk sdk = rtSdk;
            rtSdk = null;
            sdk.leave(false, (ok, code, desc) -> sdk.release((ok1, code1, desc1) -> GenseeLog.i(TAG, "release " + ok1)));
        }
    }

    final void liveClose() {
        // Stops the timer, releases the room and clears the global IS_LOOKING_LIVE flag set in
        // handleLiveInitSuccess before finishing. It does not stop publishing itself.
        timeHandler.removeCallbacks(timeTick);
        releaseRoom();
        Constants.IS_LOOKING_LIVE = false;
        finish();
    }
}

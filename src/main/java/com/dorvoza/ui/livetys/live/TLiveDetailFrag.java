/*
 * Drives the viewer's side of a live. initializeView builds the header and tabs, then either goes
 * straight to handlePrepareLive (a guest, or someone already signed up) or runs the join gates
 * handleIfJoin, handleCanJoin, handleSignUpLive, requestJoinLive and requestLiveApply.
 * handlePayWay and the WeChat and Alipay results lead back into handlePrepareLive.
 * handlePrepareLive fetches the room parameters and starts RtComp; its onInited creates the RtSdk,
 * and the onInit, onRoomJoin and onRoomPublish callbacks then update the page. liveClose cancels
 * the rating timer, releases the room and clears Constants.IS_LOOKING_LIVE, and it is the exit
 * used by the SDK, payment and event handlers.
 */
package com.dorvoza.ui.livetys.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.base.BaseLiveFrag;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.LiveParamsBean;
import com.dorvoza.bean.MoneyBean;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.common.Constants;
import com.dorvoza.event.EventGoto;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventPay;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.chat.ChatFragment;
import com.dorvoza.ui.common.WebViewActivity;
import com.dorvoza.ui.common.share.ShareAct;
import com.dorvoza.ui.livetys.QuestionListFragment;
import com.dorvoza.ui.livetys.TLiveFileListFragment;
import com.dorvoza.ui.livetys.TLiveIntroAct;
import com.dorvoza.ui.livetys.ppt.PPTSyncFrag;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.login.UploadCardAct;
import com.dorvoza.ui.setting.FeedBackActivity;
import com.dorvoza.ui.unuse.vip.VIPActivity;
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
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.eventbus.BaseEvent;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzpay.alipay.AliPayUtil;
import com.znz.compass.znzpay.wxpay.WXPayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播详情（观看端）：live state 1 (预告) or 2 (直播中). Sign-up behind the visitor / certification /
 * payment gates, then the Gensee live room (RtSdk) with synced slides, chat, questions and files;
 * rating after the watch timer.
 */
public class TLiveDetailFrag extends BaseLiveFrag<LiveModel> implements RtComp.Callback, IRoomCallBack {
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.tvDetail)
    TextView tvDetail;
    @Bind(R.id.tvShare)
    TextView tvShare;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.tvPeople)
    TextView tvPeople;
    @Bind(R.id.llPeople)
    LinearLayout llPeople;
    @Bind(R.id.ivFav)
    ImageView ivFav;
    @Bind(R.id.flJoinUser)
    FrameLayout flJoinUser;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivStatus)
    ImageView ivStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.ivMenu)
    ImageView ivMenu;
    @Bind(R.id.headerHeap)
    HeaderHeapLayout headerHeap;
    @Bind(R.id.llLiveState)
    LinearLayout llLiveState;
    @Bind(R.id.llCommentRemind)
    LinearLayout llCommentRemind;
    @Bind(R.id.seekScore)
    SeekBar seekScore;
    @Bind(R.id.tvCommentScore)
    TextView tvCommentScore;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.llCommentContainer)
    LinearLayout llCommentContainer;
    @Bind(R.id.tvYugao)
    TextView tvYugao;
    @Bind(R.id.ivLiveing)
    ImageView ivLiveing;
    @Bind(R.id.llLiving)
    LinearLayout llLiving;
    @Bind(R.id.llNav1)
    LinearLayout llNav1;
    @Bind(R.id.tvNavTitle)
    TextView tvNavTitle;
    @Bind(R.id.llNav2)
    LinearLayout llNav2;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    @Bind(R.id.tvTimeComment)
    TextView tvTimeComment;

    private static final String TAG = "LiveDetail";

    /**
     * Live id from the arguments. It is sent as live_id, fk_id and bk_id and handed to the
     * question and file tabs.
     */
    String id;
    /**
     * Live record from the arguments. initializeVariate and initializeView read it without a null
     * check, so newInstance must be given a non-null bean.
     */
    LiveBean bean;
    /**
     * Handles balance, order and payment requests; live requests go through the LiveModel in
     * mModel.
     */
    UserModel userModel;
    /**
     * Order code from the last requestOrderAdd. handlePaySuccess confirms this order and does
     * nothing while it is blank.
     */
    String currentOrderCode;
    /**
     * Set only when the watch timer finishes. handleComment offers the score popup only after
     * that.
     */
    boolean isTimeOutLimit;
    /**
     * "会议" or "路演". It is used only as the share type.
     */
    private String type;
    private boolean isFromSeries;
    /**
     * True when the live's guest_id equals the logged-in user. A guest skips the join gates and
     * the rating, and joins with the panelist token when one is given.
     */
    private boolean isGuest;
    /**
     * Set by handlePrepareLive. Together with isLiveOpened it decides whether back asks for
     * confirmation.
     */
    private boolean isJoined;
    /**
     * Tracks the room's publish state as reported by onRoomPublish, and is cleared on onRoomLeave.
     */
    private boolean isLiveOpened;
    /**
     * Lets onInited drop a room that finishes initialising after the fragment is gone, so no RtSdk
     * is created that nothing would release.
     */
    private boolean isDestroyed;
    /**
     * Last seek-bar value; it is the starting score of the leave-time rating popup.
     */
    private int liveScore;
    private RtComp rtComp;
    /**
     * Room SDK; null before the room exists and again once releaseRoom has taken it.
     */
    private RtSdk rtSdk;
    private CountDownTimer timer;
    /**
     * tabNames and fragmentList are parallel: the name at index i titles the fragment at index i.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public static TLiveDetailFrag newInstance(String id, LiveBean bean) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putSerializable("bean", bean);
        TLiveDetailFrag fragment = new TLiveDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the event-bus registration and the payment broadcast receiver are undone in
        // onDestroy.
        EventManager.register(this);
        IntentFilter aliFilter = new IntentFilter();
        aliFilter.addAction("ALIPAY_ACTION_0x222");
        context.registerReceiver(receiver, aliFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the views after the base class inflates them. unbind in onDestroyView
        // nulls them again, which is why handleStateUI checks tvYugao.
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
        // Set before releaseRoom, so an onInited that arrives later returns without creating a
        // room.
        isDestroyed = true;
        EventManager.unregister(this);
        activity.unregisterReceiver(receiver);
        if (timer != null) {
            timer.cancel();
        }
        // Releasing here also covers exits that call finish directly. After liveClose, rtSdk is
        // already null, so this call does nothing.
        releaseRoom();
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_detail_t};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        userModel = new UserModel(activity, this);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            bean = (LiveBean) getArguments().getSerializable("bean");
            // Copies the id into the liveId field inherited from BaseLiveFrag.
            liveId = id;
            isFromSeries = bean.isFromSeries();
        }
        type = bean.getLive_type().equals("2") ? "会议" : "路演";
        // A blank guest_id never matches. For example, guest_id "57" with stored user_id "57"
        // makes isGuest true.
        isGuest = !StringUtil.isBlank(bean.getGuest_id()) && bean.getGuest_id().equals(mDataManager.readTempData("user_id"));
    }

    @Override
    protected void initializeNavigation() {
        super.initializeNavigation();
        llBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initializeView() {
        // The loading view stays until hideLoding runs on a room join, a join failure or a failed
        // request.
        showLoding();
        if (isFromSeries) {
            mDataManager.setViewVisibility(tvShare, false);
        }
        // A positive sc_id shows the filled red favourite icon; otherwise the white outline is
        // shown.
        ivFav.setImageResource(StringUtil.stringToInt(bean.getSc_id()) > 0 ? R.mipmap.shoucanged_red : R.mipmap.shoucang_white);
        mDataManager.setValueToView(tvPeople, bean.getEntry_count(), "0");
        mDataManager.setValueToView(tvNavTitle, bean.getSubject());
        ivImage.loadLiveImage(bean.getLive_img_path());
        handleStateUI(bean.getState().equals("2"));

        // 评论区：登录、非嘉宾且未评价时显示提醒，计时结束后才能评论
        if (!mDataManager.isLogin() || isGuest || bean.getPj_id() != 0) {
            mDataManager.setViewVisibility(llCommentContainer, false);
        } else {
            mDataManager.setViewVisibility(llCommentContainer, true);
            mDataManager.setViewVisibility(llCommentRemind, true);
            mDataManager.setViewVisibility(llComment, false);
        }
        seekScore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each move updates both the score label and liveScore, so the popup later opens
                // at the last chosen value.
                tvCommentScore.setText(DorvozaUtils.getFormatScore(progress) + "分");
                liveScore = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Clearing first keeps the two lists aligned if the view is built again.
        tabNames.clear();
        fragmentList.clear();
        tabNames.add("同步");
        fragmentList.add(PPTSyncFrag.newInstance(bean, "观看模式"));
        // The 互动 tab exists only when the live has a chat group id, so there are three or four
        // tabs. For that reason the tab listener matches tab names, not positions.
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
        fragmentList.add(QuestionListFragment.newInstance(id, "直播详情"));
        tabNames.add("资料");
        fragmentList.add(TLiveFileListFragment.newInstance(id, isFromSeries));
        commonViewPager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Setting the limit to the tab count keeps every tab fragment alive instead of recreating
        // it when the user swipes.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // Posted so setIndicator runs after the tab layout has been laid out.
        commonTabLayout.post(() -> DorvozaUtils.setIndicator(commonTabLayout));
        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Flags 565, 595 and 594 are each posted with true only for their own tab and
                // false otherwise, so every tab hears whether it is the selected one. 提问 also gets
                // EventList 1286.
                String name = String.valueOf(tab.getText());
                EventBus.getDefault().post(new EventRefresh<Boolean>(565, name.equals("同步")));
                EventBus.getDefault().post(new EventRefresh<Boolean>(595, name.equals("互动")));
                EventBus.getDefault().post(new EventRefresh<Boolean>(594, name.equals("提问")));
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

        // Guests and users with is_signup "1" go straight to the room; everyone else goes through
        // the join gates first.
        if (isGuest || bean.getIs_signup().equals("1")) {
            handlePrepareLive();
        } else {
            handleIfJoin();
        }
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

    /**
     * 直播中显示直播动画，否则显示状态文字
     */
    private void handleStateUI(boolean living) {
        // Returns if the views were already unbound, since SDK callbacks can arrive after
        // onDestroyView.
        if (tvYugao == null) {
            return;
        }
        mDataManager.setViewVisibility(tvYugao, true);
        if (living) {
            tvYugao.setText("直");
            mDataManager.setViewVisibility(llLiving, true);
            mDataManager.setViewVisibility(llLiveState, false);
            // The animation starts only when the background really is an AnimationDrawable.
            if (ivLiveing.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) ivLiveing.getBackground()).start();
            }
        } else {
            tvYugao.setText("预");
            tvYugao.setBackgroundResource(R.drawable.bg_cricle_yellow);
            mDataManager.setViewVisibility(llLiving, false);
            mDataManager.setViewVisibility(llLiveState, true);
            mDataManager.setViewVisibility(tvStatus, true);
            mDataManager.setViewVisibility(ivStatus, false);
            // The text follows the bean's state, not the room's. Bean state "1" shows the start
            // time; otherwise, for example a live whose room reports it is not running, the
            // waiting message is shown.
            tvStatus.setText(bean.getState().equals("1") ? "直播尚未开始，开始时间 " + bean.getStartTime() : "主播暂时离开，请稍候...");
        }
    }

    private void handleIfJoin() {
        // Non-series lives, or series lives without a theme, go straight to the free-count gate.
        if (!isFromSeries || StringUtil.isBlank(bean.getTheme_id())) {
            handleCanJoin();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("id", bean.getTheme_id());
            params.put("login_user_id", mDataManager.readTempData("user_id"));
            mModel.requestSeriesDetail(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    SeriesBean seriesBean = JSONObject.parseObject(responseOriginal.getString("object"), SeriesBean.class);
                    // A series whose is_free is not "1" goes through the count gate. A series with
                    // is_free "1" skips it and goes to requestJoinLive.
                    if (StringUtil.isBlank(seriesBean.getIs_free()) || !seriesBean.getIs_free().equals("1")) {
                        handleCanJoin();
                    } else {
                        requestJoinLive();
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    // On failure the page only drops its loading view; no room is started.
                    hideLoding();
                }
            });
        }
    }

    /**
     * 免费次数限制：游客与未认证用户只能报名一次（路演 ly_count / 会议 hy_count）
     */
    private void handleCanJoin() {
        // The count key is chosen by getType: "2" uses ly_count, anything else hy_count.
        String countKey = bean.getType().equals("2") ? "ly_count" : "hy_count";
        // A stored count of 1 or more means the one free sign-up is used up. For example, ly_count
        // "1" gives overLimit true.
        boolean overLimit = StringUtil.stringToInt(mDataManager.readTempData(countKey)) >= 1;
        if (!mDataManager.isLogin()) {//游客
            if (overLimit) {
                new UIAlertDialog(context).builder().setCancelable(false)
                        .setMsg(getString(R.string.remind_vistor_no_count))
                        .setNegativeButton("取消", v1 -> finish())
                        .setPositiveButton("去登录", v -> {
                            gotoActivity(LoginSelectActivity.class);
                            finish();
                        }).show();
            } else {
                handleSignUpLive(getString(R.string.remind_shiti));
            }
        } else if (!mDataManager.isApproved() && !mDataManager.isApprovedAlready()) {//非实体用户
            if (overLimit) {
                // DATA_STATE "3" only shows the remind_authing message and finishes, instead of
                // offering the certification screen.
                if (mDataManager.readTempData("DATA_STATE").equals("3")) {
                    new UIAlertDialog(context).builder()
                            .setMsg(context.getString(R.string.remind_authing))
                            .setPositiveButton("确定", v -> finish()).show();
                } else {
                    new UIAlertDialog(context).builder().setCancelable(false)
                            .setMsg(getString(R.string.remind_vistor_no_count))
                            .setNegativeButton("取消", v1 -> finish())
                            .setPositiveButton("去认证", v -> {
                                mDataManager.gotoActivity(UploadCardAct.class);
                                finish();
                            }).show();
                }
            } else {
                handleSignUpLive(getString(R.string.remind_shiti));
            }
        } else {
            // Approved users pass live_apply_remind, which handleSignUpLive recognises so it can
            // skip the confirmation dialog.
            handleSignUpLive(getString(R.string.live_apply_remind));
        }
    }

    private void handleSignUpLive(String dialogMsg) {
        // The branch is chosen by comparing message text, so changing the live_apply_remind
        // resource text changes both sides consistently.
        if (dialogMsg.equals(getString(R.string.live_apply_remind))) {
            requestJoinLive();
        } else {
            new UIAlertDialog(activity).builder().setCancelable(false)
                    .setMsg(dialogMsg)
                    .setNegativeButton("取消", view -> finish())
                    .setPositiveButton("确定", view -> requestJoinLive()).show();
        }
    }

    private void requestJoinLive() {
        // is_free == "1" 为收费直播
        if (!StringUtil.isBlank(bean.getIs_free()) && bean.getIs_free().equals("1")) {
            // The popup is anchored at tvPeople. "报名" applies and "取消" closes the page.
            PopupWindowManager.getInstance(activity).showBuyIntro(tvPeople, activity, bean, (type, values) -> {
                switch (type) {
                    case "报名":
                        requestLiveApply();
                        break;
                    case "取消":
                        liveClose();
                        break;
                    default:
                        break;
                }
            });
        } else {
            requestLiveApply();
        }
    }

    private void requestLiveApply() {
        Map<String, String> params = new HashMap<>();
        params.put("live_id", bean.getId());
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        if (!StringUtil.isBlank(bean.getTheme_id())) {
            params.put("theme_id", bean.getTheme_id());
        }
        mModel.requestLiveApply(params, bean, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The sign-up id is kept for the "8" branch, which passes it to the order as
                // bk_bm_id.
                String bkId = responseObject.getString("id");
                String code = responseObject.getString("code");
                // A missing code is treated as empty and so reaches the default branch.
                switch (code == null ? "" : code) {
                    case "-9":
                        new UIAlertDialog(activity).builder().setCancelable(false)
                                .setMsg("本场路演仅对" + bean.getOrg_name() + "白名单用户开放")
                                .setNegativeButton("取消", v -> finish())
                                .setPositiveButton("了解详情", v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", responseObject.getString("home_path"));
                                    bundle.putString("title", "详情");
                                    gotoActivity(WebViewActivity.class, bundle);
                                    finish();
                                }).show();
                        break;
                    case "9":
                        // Raises the stored free count by one, for example "0" to "1", so
                        // handleCanJoin sees overLimit on the next live.
                        mDataManager.saveTempData(bean.getType().equals("2") ? "ly_count" : "hy_count",
                                (StringUtil.stringToInt(mDataManager.readTempData(bean.getType().equals("2") ? "ly_count" : "hy_count")) + 1) + "");
                        mDataManager.showToast("报名成功");
                        // The join count on screen is raised in place instead of reloading the
                        // live.
                        mDataManager.setValueToView(tvPeople, StringUtil.getNumUP(mDataManager.getValueFromView(tvPeople)));
                        EventBus.getDefault().post(new EventList<>(1280, bean));
                        handlePrepareLive();
                        break;
                    case "8":
                        // 收费：查询余额后选择支付方式
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", mDataManager.readTempData("user_id"));
                        userModel.requestQueryMoney(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // The balance is handed to the pay-way popup, whose choice goes to
                                // handlePayWay together with bkId.
                                MoneyBean moneyBean = JSON.parseObject(responseObject.toString(), MoneyBean.class);
                                PopupWindowManager.getInstance(context).showBuyPayWayNew(tvPeople, activity, bean.getFree_money(),
                                        moneyBean.getAssets(), (type, values) -> handlePayWay(bkId, type, values));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                    default:
                        // Any other code shows the server message and leaves the page.
                        mDataManager.showToast(responseObject.getString("msg"));
                        finish();
                        break;
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // responseObject can be null on failure. Codes "7" and "6" finish the page, "3"
                // goes through liveClose, and any other code leaves the page open.
                String code = responseObject == null ? "" : responseObject.getString("code");
                if ("7".equals(code)) {
                    mDataManager.showToast(getString(R.string.remind_question_not_best));
                    finish();
                } else if ("6".equals(code)) {
                    mDataManager.showToast(getString(R.string.remind_question_few));
                    finish();
                } else if ("3".equals(code)) {
                    mDataManager.showToast(getString(R.string.remind_notbest_question));
                    liveClose();
                }
            }
        });
    }

    /**
     * 支付方式弹窗的选择："会员免费" 去开通会员，"确认支付" 下单（values[0] 为支付方式 1 余额 2 微信 3 支付宝），"取消" 关闭
     */
    private void handlePayWay(String bkId, String option, String[] values) {
        switch (option) {
            case "会员免费":
                gotoActivity(VIPActivity.class);
                finish();
                break;
            case "确认支付":
                Map<String, String> params = new HashMap<>();
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("org_id", mDataManager.readTempData("org_id"));
                // b_res and type are sent as fixed values with every order made here.
                params.put("b_res", "1");
                params.put("type", "1");
                params.put("pay_type", values[0]);
                // bkId ties the order to the sign-up returned by requestLiveApply.
                params.put("bk_bm_id", bkId);
                if (!StringUtil.isBlank(bean.getTheme_id())) {
                    params.put("theme_id", bean.getTheme_id());
                }
                userModel.requestOrderAdd(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Stored before branching, so handlePaySuccess can confirm the order once
                        // WeChat or Alipay reports back.
                        currentOrderCode = responseObject.getString("order_code");
                        Map<String, String> payParams = new HashMap<>();
                        switch (values[0]) {
                            // Balance payment counts as paid as soon as the order exists; no
                            // pay-status request is made.
                            case "1":
                                mDataManager.showToast("报名成功");
                                mDataManager.setValueToView(tvPeople, StringUtil.getNumUP(mDataManager.getValueFromView(tvPeople)));
                                EventBus.getDefault().post(new EventList<>(1280, bean));
                                handlePrepareLive();
                                break;
                            case "2":
                                payParams.put("order_code", responseObject.getString("order_code"));
                                payParams.put("t", "APP");
                                userModel.requestPayWxParams(payParams, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        Map<String, String> mapParams = new HashMap<>();
                                        // The seven WeChat fields are copied under the same names
                                        // that startWXPay receives.
                                        for (String key : new String[]{"appid", "partnerid", "prepayid", "packageStr", "nonceStr", "timeStamp", "paySign"}) {
                                            mapParams.put(key, responseObject.getString(key));
                                        }
                                        // isPaying is set before the payment app opens, so the
                                        // payment result events and event 773 know a payment is in
                                        // progress.
                                        isPaying = true;
                                        WXPayUtil.getInstance(activity).startWXPay(mapParams);
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                                break;
                            case "3":
                                // Alipay sends the stored order code, the same value that the
                                // WeChat branch reads from the response.
                                payParams.put("order_code", currentOrderCode);
                                userModel.requestPayAliParams(payParams, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        isPaying = true;
                                        // The "object" string from the response is handed
                                        // unchanged to AliPayUtil.
                                        AliPayUtil.getInstance(activity).startAliPay(responseOriginal.getString("object"));
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case "取消":
                liveClose();
                break;
            default:
                break;
        }
    }

    /**
     * 报名成功后：取直播参数并初始化直播间
     */
    final void handlePrepareLive() {
        // Set before the request, so back asks for confirmation once the room opens even if this
        // call fails.
        isJoined = true;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("live_id", id);
        mModel.requestLiveParams(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                LiveParamsBean paramsBean = JSONObject.parseObject(responseObject.toString(), LiveParamsBean.class);
                InitParam initParam = new InitParam();
                initParam.setDomain(paramsBean.getDomain());
                // A non-blank number is used as the room id; otherwise gensee_id is used.
                initParam.setLiveId(StringUtil.isBlank(paramsBean.getNumber()) ? paramsBean.getGensee_id() : paramsBean.getNumber());
                String nickName = mDataManager.readTempData("name");
                // The nickname falls back to the stored mobile when no name is saved.
                initParam.setNickName(StringUtil.isBlank(nickName) ? mDataManager.readTempData("mobile") : nickName);
                // The user id is offset by 1000000000, for example user_id "42" becomes
                // 1000000042.
                initParam.setUserId(1000000000L + StringUtil.stringToLong(mDataManager.readTempData("user_id")));
                // A guest with a panelist token joins with that token. Anyone else uses the
                // attendee token, or joinPwd when the attendee token is blank.
                initParam.setJoinPwd(isGuest && !StringUtil.isBlank(paramsBean.getPanelistToken()) ? paramsBean.getPanelistToken()
                        : (StringUtil.isBlank(paramsBean.getAttendeeToken()) ? paramsBean.getJoinPwd() : paramsBean.getAttendeeToken()));
                initParam.setServiceType(ServiceType.WEBCAST);
                // RtComp reports back to this fragment through onInited or onErr.
                rtComp = new RtComp(activity, TLiveDetailFrag.this);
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
        if (isDestroyed) {
            return;
        }
        rtSdk = new RtSdk();
        // The same SDK instance is put in PPTSyncFrag's static field, so the slide tab works on
        // this room.
        PPTSyncFrag.rtSdk = rtSdk;
        // Initialisation reports back through onInit.
        rtSdk.initWithParam("", rtParam, this);
    }

    @Override
    public void onErr(int errCode) {
        GenseeLog.i(TAG, "onErr " + errCode);
        // The dialog is built on the UI thread because onErr is also called from onInit and
        // onRoomJoin. Whichever code arrives, the only way out is liveClose.
        activity.runOnUiThread(() -> {
            hideLoding();
            new UIAlertDialog(activity).builder().setCancelable(false)
                    .setMsg("直播间初始化失败(" + errCode + ")")
                    .setPositiveButton("确定", v -> liveClose()).show();
        });
    }

    @Override
    public void onInit(boolean result) {
        if (result) {
            // The join callback is only logged; whether the room was entered is reported in
            // onRoomJoin.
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
        // Result 0 counts as joined. Any other value is shown through onErr with that value as the
        // code.
        if (result == 0) {
            handleLiveInitSuccess();
        } else {
            onErr(result);
        }
    }

    private void handleLiveInitSuccess() {
        activity.runOnUiThread(() -> {
            hideLoding();
            // A global flag that liveClose clears again.
            Constants.IS_LOOKING_LIVE = true;
            EventBus.getDefault().post(new EventRefresh<>(564));
            // Same conditions as the comment area in initializeView. The timer == null check stops
            // a second join from starting a second countdown.
            if (mDataManager.isLogin() && !isGuest && bean.getPj_id() == 0 && timer == null) {
                timer = new CountDownTimer(Constants.SCORE_TIME_LIMINT, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Passes whole seconds left, for example 125000 ms gives 125.
                        tvTimeComment.setText(DorvozaUtils.getFormatTimeComment((int) (millisUntilFinished / 1000)));
                    }

                    @Override
                    public void onFinish() {
                        // Unlocks the score popup in handleComment, reveals the comment row and
                        // records the watch through handleSaveActivity.
                        isTimeOutLimit = true;
                        activity.runOnUiThread(() -> {
                            mDataManager.setViewVisibility(llComment, true);
                            mDataManager.setViewVisibility(llCommentRemind, false);
                            handleSaveActivity();
                        });
                    }
                }.start();
            }
        });
    }

    @Override
    public void onRoomPublish(State state) {
        boolean running = State.S_RUNNING.equals(state);
        boolean wasOpened = isLiveOpened;
        // The new state is worked out before switching to the UI thread, and wasOpened keeps the
        // previous value for the check below.
        isLiveOpened = running;
        activity.runOnUiThread(() -> {
            handleStateUI(running);
            if (running) {
                EventBus.getDefault().post(new EventRefresh<>(583));
            } else if (wasOpened && State.S_STOPPED.equals(state)) {
                EventBus.getDefault().post(new EventRefresh<>(579));
            }
        });
    }

    @Override
    public void onRoomLeave(int reason) {
        GenseeLog.i(TAG, "onRoomLeave " + reason);
        // Cleared first, so back no longer asks for confirmation after any leave.
        isLiveOpened = false;
        if (reason == 0) {
            return;// 自己离开
        }
        // Reason 3 posts 579 and shows an end dialog that leaves the page open. Any other reason
        // except 0 posts 579 and closes through liveClose.
        if (reason == 3) {
            // 直播结束：留在页面上评价
            activity.runOnUiThread(() -> {
                EventBus.getDefault().post(new EventRefresh<>(579));
                new UIAlertDialog(activity).builder().setMsg("直播已结束")
                        .setPositiveButton("确定", TLiveDetailFrag::onLiveEndConfirm).show();
            });
        } else {
            activity.runOnUiThread(() -> {
                EventBus.getDefault().post(new EventRefresh<>(579));
                new UIAlertDialog(activity).builder().setCancelable(false).setMsg("您已离开直播间")
                        .setPositiveButton("确定", v -> liveClose()).show();
            });
        }
    }

    private static void onLiveEndConfirm(View v) {
    }

    @Override
    public void onRoomBroadcastMsg(String msg) {
        // Shown on the UI thread as a toast.
        activity.runOnUiThread(() -> mDataManager.showToast(msg));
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

    @Override
    public Context onGetContext() {
        // The SDK gets the hosting activity as its Context.
        return activity;
    }

    @Override
    public ServiceType getServiceType() {
        // Matches the WEBCAST service type set in handlePrepareLive.
        return ServiceType.WEBCAST;
    }

    @Override
    public void onRoomRecord(State state) {
    }

    @Override
    public void onRoomData(String key, long value) {
    }

    /**
     * Records the watch with type "6" and the live id as fk_id. The result does not change the
     * page.
     */
    final void handleSaveActivity() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("type", "6");
        params.put("fk_id", id);
        mModel.requestSaveActivity(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    public void onBackPressed() {
        // Confirmation is asked only when the user is signed up and the room is publishing;
        // otherwise leaving goes straight on.
        if (isJoined && isLiveOpened) {
            new UIAlertDialog(activity).builder()
                    .setMsg("确定退出直播间吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> handleComment()).show();
        } else {
            handleComment();
        }
    }

    /**
     * 离开前：观看满时长且未评价的登录用户先评分
     */
    private void handleComment() {
        // Leaves at once for visitors, for lives already rated, or before the watch timer has
        // finished.
        if (!mDataManager.isLogin() || bean == null || bean.getPj_id() != 0 || !isTimeOutLimit) {
            liveClose();
            return;
        }
        // The popup starts at liveScore, and values[0] carries the score chosen.
        PopupWindowManager.getInstance(activity).showAddScore(llCommentContainer, liveScore, (type, values) -> {
            Map<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("bk_id", id);
            params.put("live_score", values[0]);
            params.put("user_id", mDataManager.readTempData("user_id"));
            mModel.requestScoreLive(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The page closes whether the score request succeeds or fails.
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

    @OnClick({R.id.tvDetail, R.id.tvShare, R.id.llPeople, R.id.ivFav, R.id.flJoinUser, R.id.ivMenu})
    public void onViewClicked(View view) {
        // One bundle is shared by the branches, and each fills only its own keys.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvShare:
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(bean.getSubject());
                shareBean.setDescription(bean.getDescription());
                shareBean.setType(type);
                shareBean.setId(bean.getId());
                // needPay follows the same is_free "1" test used by requestJoinLive.
                shareBean.setNeedPay(!StringUtil.isBlank(bean.getIs_free()) && bean.getIs_free().equals("1"));
                bundle.putSerializable("bean", shareBean);
                gotoActivity(ShareAct.class, bundle);
                // No transition animation, matching ShareAct's finish.
                activity.overridePendingTransition(0, 0);
                break;
            case R.id.tvDetail:
                // Visitors get a toast here and on favourite, menu and participant taps.
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    bundle.putString("id", id);
                    gotoActivity(TLiveIntroAct.class, bundle);
                }
                break;
            case R.id.ivFav:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    handleCollect(bean, ivFav);
                }
                break;
            case R.id.ivMenu:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    PopupWindowManager.getInstance(activity).showLiveDetailUser(ivMenu, bean, (option, values) -> {
                        switch (option) {
                            case "收藏直播":
                                handleCollect(bean, ivFav);
                                break;
                            case "优选网络":
                                // Passes the current room SDK to the base class's network choice.
                                handleIDC(rtSdk);
                                break;
                            case "意见反馈":
                                gotoActivity(FeedBackActivity.class);
                                break;
                            default:
                                break;
                        }
                    });
                }
                break;
            case R.id.flJoinUser:
            // Both views open the participant list. For series lives they do nothing.
            case R.id.llPeople:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else if (!isFromSeries) {
                    bundle.putString("type", "参与名单");
                    bundle.putString("liveId", bean.getId());
                    gotoActivity(UserListActivity.class, bundle);
                }
                break;
        }
    }


    private void releaseRoom() {
        if (rtSdk != null) {
            // The field is cleared before leave starts, so a second call does nothing. release
            // runs only inside the leave callback, after leave has completed.
            RtSdk sdk = rtSdk;
            rtSdk = null;
            sdk.leave(false, (ok, code, desc) -> sdk.release((ok1, code1, desc1) -> GenseeLog.i(TAG, "release " + ok1)));
        }
    }

    final void liveClose() {
        if (timer != null) {
            timer.cancel();
        }
        releaseRoom();
        // Cleared together with the room release before the page finishes.
        Constants.IS_LOOKING_LIVE = false;
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPay event) {
        // 1024 confirms the order with pay type "2"; 1025 and 1026 stop payment and close the
        // page.
        if (event.getFlag() == 1024) {
            handlePaySuccess("2");
        }
        if (event.getFlag() == 1025 || event.getFlag() == 1026) {
            isPaying = false;
            liveClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGoto event) {
        if (event.getFlag() == 771 || event.getFlag() == 774) {
            liveClose();
        }
        // 773 counts as a failed payment only while a payment is in progress.
        if (event.getFlag() == 773 && isPaying) {
            mDataManager.showToast(getString(R.string.remind_pay_fail));
            liveClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // This flag closes the live page as well.
        if (event.getFlag() == 589824) {
            liveClose();
        }
    }

    /**
     * 第三方支付成功后确认订单
     */
    private void handlePaySuccess(String payType) {
        // Without an order there is nothing to confirm, so the event is ignored.
        if (StringUtil.isBlank(currentOrderCode)) {
            return;
        }
        // Cleared before the request, so a later 773 event no longer reports a failure.
        isPaying = false;
        Map<String, String> params = new HashMap<>();
        params.put("order_code", currentOrderCode);
        params.put("state", "1");
        params.put("pay_type", payType);
        userModel.requestChagePayStatus(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("报名成功");
                // Sets the count to "1", where the free path in requestLiveApply adds one.
                mDataManager.saveTempData(bean.getType().equals("2") ? "ly_count" : "hy_count", "1");
                mDataManager.setValueToView(tvPeople, StringUtil.getNumUP(mDataManager.getValueFromView(tvPeople)));
                EventBus.getDefault().post(new EventList<>(1280, bean));
                handlePrepareLive();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Receives the Alipay result broadcast registered in onCreate. "成功" confirms the order with
     * pay type "3", "失败" or "取消" closes the page, and any other status is ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("ALIPAY_STATUS");
            if ("成功".equals(status)) {
                handlePaySuccess("3");
            } else if ("失败".equals(status) || "取消".equals(status)) {
                isPaying = false;
                liveClose();
            }
        }
    };
}

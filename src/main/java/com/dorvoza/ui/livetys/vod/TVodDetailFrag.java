/*
 * Shows the replay page for one recorded session. It decides whether the current user may watch,
 * runs sign-up or purchase when needed, then plays either a downloaded local file or an online
 * recording through the Gensee VODPlayer. Access starts in initializeView. A host or an already
 * signed-up user goes straight to handlePrepareLive; everyone else walks handleIfJoin,
 * handleCanJoin, handleSignUpLive and requestJoinLive, and payment results come back through
 * EventBus events or a broadcast. Player and downloader callbacks are forwarded as messages to
 * myHandler (playback) and mHandler (vod-id lookup and download), whose handleMessage methods
 * update the seek bar, time labels and icons. liveClose releases the player and downloader, sets
 * bean to null and finishes the screen.
 */
package com.dorvoza.ui.livetys.vod;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.gensee.common.ServiceType;
import com.gensee.download.VodDownLoader;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.media.VODPlayer;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSVideoView;
import com.jakewharton.rxbinding.view.RxView;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.base.BaseLiveFrag;
import com.dorvoza.bean.CollectBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.LiveParamsBean;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.common.Constants;
import com.dorvoza.db.DbManagerVod;
import com.dorvoza.event.EventGoto;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventPay;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.chat.ChatFragment;
import com.dorvoza.ui.common.share.ShareAct;
import com.dorvoza.ui.live.vod.AbsVodInfoIniter;
import com.dorvoza.ui.livetys.QuestionListFragment;
import com.dorvoza.ui.livetys.TLiveFileListFragment;
import com.dorvoza.ui.livetys.TLiveIntroAct;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.login.UploadCardAct;
import com.dorvoza.ui.setting.FeedBackActivity;
import com.dorvoza.ui.user.UserListActivity;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.utils.DorvozaUtils;
import com.dorvoza.views.HeaderHeapLayout;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.eventbus.BaseEvent;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.DipUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.ZnzLog;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The fragment is its own listener for the VODPlayer (init, position, seek, pause, error), the
 * VodDownLoader (prepare, finish, stop, error) and the playback seek bar, so each of those objects
 * is handed this instance directly.
 */
public class TVodDetailFrag extends BaseLiveFrag<LiveModel> implements VodDownLoader.OnDownloadListener, VODPlayer.OnVodPlayListener, SeekBar.OnSeekBarChangeListener {
    @Bind(R.id.mSeekBarPlayViedo)
    SeekBar mSeekBarPlayViedo;

    @Bind(R.id.ivPlay)
    ImageView ivPlay;

    @Bind(R.id.ivUp)
    ImageView ivUp;

    @Bind(R.id.ivFav)
    ImageView ivFav;

    @Bind(R.id.ivDown)
    ImageView ivDown;


    @Bind(R.id.ivDownload)
    ImageView ivDownload;

    @Bind(R.id.tvTimeComment)
    TextView tvTimeComment;

    @Bind(R.id.tvTimeNow)
    TextView tvTimeNow;


    @Bind(R.id.tvTimeTotal)

    TextView tvTimeTotal;

    @Bind(R.id.ivLiveOption)
    ImageView ivLiveOption;

    @Bind(R.id.llOption)
    LinearLayout llOption;

    @Bind(R.id.llComment)
    LinearLayout llComment;

    @Bind(R.id.ivLiveing)
    ImageView ivLiveing;

    @Bind(R.id.tvStatus)
    TextView tvStatus;

    @Bind(R.id.llLiveState)
    LinearLayout llLiveState;

    @Bind(R.id.ivStatus)
    ImageView ivStatus;

    @Bind(R.id.llPeople)
    LinearLayout llPeople;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tvNavTitle)
    TextView tvNavTitle;

    @Bind(R.id.tvShare)
    TextView tvShare;

    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;

    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;

    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    @Bind(R.id.llLiving)
    LinearLayout llLiving;

    @Bind(R.id.llNav1)
    LinearLayout llNav1;

    @Bind(R.id.tvDetail)
    TextView tvDetail;

    @Bind(R.id.tvPeople)
    TextView tvPeople;

    @Bind(R.id.headerHeap)
    HeaderHeapLayout headerHeap;

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;

    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;


    @Bind(R.id.flJoinUser)
    FrameLayout flJoinUser;


    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;


    @Bind(R.id.llCommentRemind)
    LinearLayout llCommentRemind;

    @Bind(R.id.tvCommentScore)
    TextView tvCommentScore;

    @Bind(R.id.seekScore)
    SeekBar seekScore;

    @Bind(R.id.llCommentContainer)
    LinearLayout llCommentContainer;

    @Bind(R.id.llNav2)
    LinearLayout llNav2;

    @Bind(R.id.llBack)
    LinearLayout llBack;

    @Bind(R.id.ivMenu)
    ImageView ivMenu;

    @Bind(R.id.tvYugao)
    TextView tvYugao;


    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;


    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    /**
     * Last playback position in milliseconds, written by onPosition. The 15-second skip buttons
     * compute their targets from it, and a pause copies it into pausePostion.
     */
    private int currentPostion;
    /**
     * Seek bar maximum in milliseconds, set by handleInitSucess. It stays 0 until the player
     * reports init, and the end-of-playback test in onPosition requires it to be above 0, so that
     * test cannot fire before the length is known.
     */
    private int currentTotalPostion;
    /**
     * Set by a pause tap or by reaching the end. While it is set, onPosition calls pause again
     * whenever the reported position differs from pausePostion.
     */
    private boolean isPause;
    private boolean isFromSeries;
    /**
     * Set when the user starts dragging the playback seek bar, and cleared only when the player
     * reports a seek (MSG_ON_SEEK). Position updates between those two moments are dropped so they
     * do not pull the thumb away from the finger.
     */
    private boolean isTouch;
    /**
     * True when the local database holds a non-blank file path for this id. It makes the play
     * paths use localPath instead of the online vod id, and handleVodDownload does nothing while
     * it is set.
     */
    private boolean isLocalLive;
    private int pausePostion;
    private boolean isCollect;
    private boolean isMineLive;
    /**
     * Set each time handlePrepareLive runs, that is, once access to the replay has been granted.
     */
    private boolean isJoined;
    /**
     * While true, play taps show a dialog saying the replay is still being generated, and the skip
     * buttons do nothing.
     */
    boolean isNoVod;
    /**
     * Becomes true only when the five-minute countdown started in handleInitSucess finishes.
     * handleComment needs it before it offers the score popup on leaving.
     */
    boolean isTimeOutLimit;
    private String id;
    /**
     * Holds either "会议" or "路演". initializeVariate picks it from live_type ("2" gives "会议"), and
     * the share payload reuses it.
     */
    private String type;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Milliseconds cut from the end of the recording when the seek bar maximum is computed.
     * onPosition therefore treats playback as finished this long before the reported duration.
     */
    private int outTime = 3000;
    /**
     * Latest value of the score seek bar. handleComment passes it to the score popup as its
     * starting value.
     */
    private int liveScore = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with EventManager.unregister in onDestroy rather than with
        // the view callbacks. The payment broadcast receiver registered next likewise lives until
        // onDestroy, so payment results are still handled after the view is recreated.
        EventManager.register(this);
        IntentFilter aliFilter = new IntentFilter();
        aliFilter.addAction("ALIPAY_ACTION_0x222");
        context.registerReceiver(receiver, aliFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView); // 绑定框架
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The play timer's task sets icons on bound views, so it is cancelled before
        // ButterKnife.unbind releases those views.
        if (playTimer != null) {
            playTimer.cancel();
        }
        ButterKnife.unbind(this); // 解除绑定
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate. The comment countdown is cancelled here so its ticks stop
        // writing into tvTimeComment after the fragment is gone.
        EventManager.unregister(this);
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    protected void handleQuestinRed(String count) {

    }

    /**
     * The bean must be non-null. initializeVariate reads isFromSeries and live_type from it
     * immediately, and nearly every later step reads its fields.
     */
    public static TVodDetailFrag newInstance(String id, LiveBean bean) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putSerializable("bean", bean);
        TVodDetailFrag fragment = new TVodDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_vod_detail_t};
    }

    @Override
    protected void initializeVariate() {
        // Arguments are read before anything else, because liveId, type and the local-file lookup
        // all depend on id and bean. If there are no arguments, bean stays null and the live_type
        // check below throws.
        mModel = new LiveModel(activity, this);
        userModel = new UserModel(activity, this);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            bean = (LiveBean) getArguments().getSerializable("bean");
            liveId = id;
            if (bean.isFromSeries()) {
                isFromSeries = true;
            }
        }
        // Any live_type other than "2", including an empty one, counts as "路演". A null live_type
        // throws here.
        if (bean.getLive_type().equals("2")) {
            type = "会议";
        } else {
            type = "路演";
        }
        // The downloader gets this fragment as its listener, so onDLPrepare, onDLFinish, onDLStop
        // and onDLError below receive its progress.
        mVodDownLoader = VodDownLoader.instance(activity, this, null);
        mHandler.sendEmptyMessage(RESULT.DOWNLOADER_INIT);

        // handleLoaclExist also fills localPath as a side effect. handlePrepareLive later tests
        // localPath to choose local playback over the online parameter request.
        isLocalLive = handleLoaclExist();

        if (isLocalLive) {
            ivDownload.setImageResource(R.mipmap.icon_vod_downed);
        }

        // Two initers share mHandler but post different what codes. A vod id resolved through
        // playInfoIniter starts playback, and one resolved through downloadInfoIniter starts a
        // download, so the same InitParam can feed either path.
        playInfoIniter = new AbsVodInfoIniter(activity, mHandler) {
            @Override
            public void onVodObject(String vodId) {
                mHandler.sendMessage(mHandler.obtainMessage(RESULT.ON_GET_VODOBJ_FOR_PLAY, vodId));
            }
        };


        downloadInfoIniter = new AbsVodInfoIniter(activity, mHandler) {
            @Override
            public void onVodObject(String vodId) {
                mHandler.sendMessage(mHandler.obtainMessage(RESULT.ON_GET_VODOBJ_FOR_DOWNLOAD, vodId));
            }
        };
    }

    /**
     * With a recording available, it shows the option bar, skip buttons and download button and
     * hides the status row. Without one, it hides those controls and shows the status row with the
     * text saying the replay is still being generated.
     */
    final void handleVodUI(boolean isHave) {
        if (isHave) {
            mDataManager.setViewVisibility(llOption, true);
            mDataManager.setViewVisibility(llLiveState, false);
            mDataManager.setViewVisibility(ivDown, true);
            mDataManager.setViewVisibility(ivUp, true);
            mDataManager.setViewVisibility(ivDownload, true);
            mDataManager.setViewVisibility(ivStatus, false);
        } else {
            mDataManager.setViewVisibility(llOption, false);
            mDataManager.setViewVisibility(ivDown, false);
            mDataManager.setViewVisibility(ivUp, false);
            mDataManager.setViewVisibility(ivDownload, false);
            mDataManager.setViewVisibility(llLiveState, true);
            mDataManager.setViewVisibility(tvStatus, true);
            mDataManager.setViewVisibility(ivStatus, false);
            tvStatus.setText("回听正在生成中...");
        }
    }

    @Override
    protected void onOffsetChanged(boolean isClose) {

    }

    @Override
    protected void initializeNavigation() {
        // The back arrow is routed through onBackPressed so that leaving by this button also
        // passes through handleComment and may offer the score popup.
        super.initializeNavigation();
        llBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initializeView() {
        // The loading indicator stays up until handlePrepareLive's request (or a failed series or
        // parameter request) calls hideLoding.
        showLoding();
        if (isFromSeries) {
            mDataManager.setViewVisibility(tvShare, false);
            ivDownload.setEnabled(false);
        }
        // The cover image fills the device width minus 30 dp, at a 4:3 ratio. For example, a 1080
        // px screen where 30 dp is 90 px gives 990 px wide and 990*3/4 = 742 px high after integer
        // division.
        int addwidth = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
        int addheight = addwidth * 3 / 4;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(addwidth, addheight);
        layoutParams.gravity = Gravity.CENTER;
        ivImage.setLayoutParams(layoutParams);
        mSeekBarPlayViedo.setOnSeekBarChangeListener(this);
        // A positive sc_id means the item is already collected. A blank sc_id leaves isCollect at
        // its default of false, and a value of 0 or below sets it false explicitly.
        if (!StringUtil.isBlank(bean.getSc_id())) {
            if (StringUtil.stringToInt(bean.getSc_id()) > 0) {
                isCollect = true;
            } else {
                isCollect = false;
            }
        }

        mDataManager.setValueToView(tvPeople, bean.getEntry_count(), "0");
        mDataManager.setValueToView(tvNavTitle, bean.getSubject());
        ivImage.loadLiveImage(bean.getLive_img_path());
        mDataManager.setViewVisibility(tvYugao, true);
        tvYugao.setText("回");
        tvYugao.setBackgroundResource(R.drawable.bg_cricle_yellow);

        // Access decision: the host ("1" in is_melive) and users already signed up ("1" in
        // is_signup) go straight to playback preparation. Everyone else must pass the join checks
        // in handleIfJoin first.
        if (bean.getIs_melive().equals("1")) {//主播
            isMineLive = true;
            handlePrepareLive();
        } else {
            isMineLive = false;
            if (bean.getIs_signup().equals("1")) {
                handlePrepareLive();
            } else {
                handleIfJoin();
            }
        }

        // The score area is shown only to a logged-in viewer who is not the host and has no
        // existing rating (pj_id of 0). A guest, the host or someone who already rated never sees
        // it.
        if (!mDataManager.isLogin()) {
            mDataManager.setViewVisibility(llCommentContainer, false);
        } else {
            if (isMineLive) {
                mDataManager.setViewVisibility(llCommentContainer, false);
            } else {
                if (bean.getPj_id() != 0) {
                    //已评价
                    mDataManager.setViewVisibility(llCommentContainer, false);
                } else {
                    //待评价
                    mDataManager.setViewVisibility(llCommentContainer, true);
                    mDataManager.setViewVisibility(llCommentRemind, true);
                }
            }
        }

        // Tabs are rebuilt from empty, and only for state "3". With a chat group id there are
        // three tabs (chat, questions, files); without one there are two. Any other state leaves
        // the pager with no pages.
        tabNames.clear();
        fragmentList.clear();
        if (bean.getState().equals("3")) {
            if (!StringUtil.isBlank(bean.getEasemob_group_id())) {
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 2);
                bundle.putString("userId", bean.getEasemob_group_id());
                ChatFragment fragment = new ChatFragment();
                fragment = ChatFragment.newInstance("group", bean);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                fragmentList.add(QuestionListFragment.newInstance(id, "回放详情"));
                fragmentList.add(TLiveFileListFragment.newInstance(id, isFromSeries));
                tabNames.add("互动");
                tabNames.add("提问");
                tabNames.add("资料");
            } else {
                fragmentList.add(QuestionListFragment.newInstance(id, "回放详情"));
                fragmentList.add(TLiveFileListFragment.newInstance(id, isFromSeries));
                tabNames.add("提问");
                tabNames.add("资料");
            }
        }

        commonViewPager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // The offscreen limit equals the tab count, so every tab fragment stays alive while the
        // user switches between them.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // Posted rather than called directly, so the indicator is adjusted after the current setup
        // pass has finished.
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });
        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection posts two refresh events: flag 565 carrying whether the selected
                // tab is titled "同步", and flag 595 carrying whether it is titled "互动". Listeners
                // therefore get an explicit false when their tab is left.
                if (tab.getText().equals("同步")) {
                    EventBus.getDefault().post(new EventRefresh<Boolean>(565, true));
                } else {
                    EventBus.getDefault().post(new EventRefresh<Boolean>(565, false));
                }

                if (tab.getText().equals("互动")) {
                    EventBus.getDefault().post(new EventRefresh<Boolean>(595, true));
                } else {
                    EventBus.getDefault().post(new EventRefresh<Boolean>(595, false));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Forwards touches near the seek bar to it, with the x clamped to its width
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isClickSeekbar = false;
                Rect seekRect = new Rect();
                mSeekBarPlayViedo.getHitRect(seekRect);
                // Touches count if they fall within 100 px above or below the seek bar's hit
                // rectangle. For a bar spanning y 400 to 440, any y from 300 to 540 is accepted
                // and moved to y 420, the bar's vertical middle.
                if (event.getY() >= (seekRect.top - 100) && event.getY() <= (seekRect.bottom + 100)) {
                    float y = seekRect.top + seekRect.height() / 2;
                    // x becomes relative to the bar's left edge and is clamped to [0, width]. With
                    // left 30 and width 900, a touch at x 10 maps to 0, and one at x 1000 maps to
                    // 900.
                    float x = event.getX() - seekRect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > seekRect.width()) {
                        x = seekRect.width();
                    }
                    // A fresh event is built with the bar-relative coordinates and fed to the seek
                    // bar. Its return value tells the container whether the touch was consumed, so
                    // touches outside the band fall through to normal handling.
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    isClickSeekbar = mSeekBarPlayViedo.onTouchEvent(me);
                }
                return isClickSeekbar;
            }
        });

        // Rewind 15 seconds, throttled to one tap per second. If currentPostion is 10000, the
        // target −5000 is negative, so playback and the bar go to 0 instead. If it is 40000, both
        // go to 25000.
        RxView.clicks(ivUp).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    if (!isNoVod && mGSOLPlayer != null) {
                        int up = currentPostion - 15000;
                        if (up >= 0) {
                            mGSOLPlayer.seekTo(up);
                            if (mSeekBarPlayViedo != null) {
                                mSeekBarPlayViedo.setProgress(up);
                            }
                        } else {
                            mGSOLPlayer.seekTo(0);
                            if (mSeekBarPlayViedo != null) {
                                mSeekBarPlayViedo.setProgress(0);
                            }
                        }
                    }
                }
            }
        });

        RxView.clicks(ivDown).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    if (!isNoVod && mGSOLPlayer != null) {
                        // Forward 15 seconds, applied only when the target does not pass the seek
                        // bar maximum. With a maximum of 122000 and a position of 110000, the
                        // target 125000 is too far and the tap does nothing, with no partial skip.
                        int down = currentPostion + 15000;
                        if (down <= currentTotalPostion) {
                            mGSOLPlayer.seekTo(down);
                            if (mSeekBarPlayViedo != null) {
                                mSeekBarPlayViedo.setProgress(down);
                            }
                        }
                    }
                }
            }
        });

        seekScore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the formatted score, and liveScore keeps the raw progress for
                // the score popup opened in handleComment.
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
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * Runs when the user leaves. A guest, or a viewer who has already rated (non-zero pj_id),
     * closes at once. Anyone else sees the score popup only after watching for five minutes
     * (isTimeOutLimit); before that they also close at once.
     */
    private void handleComment() {
        if (!mDataManager.isLogin()) {
            liveClose();
        } else {
            if (bean.getPj_id() != 0) {
                liveClose();
            } else {
                if (isTimeOutLimit) {
                    PopupWindowManager.getInstance(activity).showAddScore(llCommentContainer, liveScore, (type, values) -> {
                        // The score request sends the popup's first value as live_score with type
                        // "1". The page closes whether the request succeeds or fails, so a failed
                        // score never keeps the user on the screen.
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
                } else {
                    liveClose();
                }
            }

        }
    }

    /**
     * A standalone session, or a series session with no theme id, goes through the quota and
     * approval checks. For a series session, the series detail is fetched first.
     */
    private void handleIfJoin() {
        //普通
        if (!isFromSeries) {
            handleCanJoin();
        } else {
            //专辑
            if (StringUtil.isBlank(bean.getTheme_id())) {
                handleCanJoin();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("id", bean.getTheme_id());
                params.put("login_user_id", mDataManager.readTempData("user_id"));
                mModel.requestSeriesDetail(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        SeriesBean bean = JSONObject.parseObject(responseOriginal.getString("object"), SeriesBean.class);
                        // If the series is_free value is blank or not "1", the quota and approval
                        // checks still apply. If it is "1", requestJoinLive runs directly and
                        // skips those checks. A failed series request only hides the loading
                        // indicator and leaves the page waiting.
                        if (StringUtil.isBlank(bean.getIs_free()) || !bean.getIs_free().equals("1")) {
                            handleCanJoin();
                        } else {
                            requestJoinLive();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        hideLoding();
                    }
                });
            }
        }
    }

    /**
     * Guests and users who are not approved may join at most one item per kind, counted in the
     * temp values ly_count (type "2") and hy_count (other types). Once a counter is 1 or more,
     * they see a blocking dialog whose buttons either finish or lead to login or verification.
     */
    private void handleCanJoin() {
        String dialogMsg = "";
        if (!mDataManager.isLogin()) {//游客
            if (bean.getType().equals("2")) {//路演游客验证
                if (StringUtil.stringToInt(mDataManager.readTempData("ly_count")) >= 1) {
                    new UIAlertDialog(context).builder().setCancelable(false)
                            .setMsg(getString(R.string.remind_vistor_no_count))
                            .setNegativeButton("取消", v1 -> {
                                finish();
                            })
                            .setPositiveButton("去登录", v -> {
                                gotoActivity(LoginSelectActivity.class);
                                finish();
                            }).show();
                } else {
                    dialogMsg = getString(R.string.remind_shiti);
                    handleSignUpLive(dialogMsg);
                }
            } else {//会议游客验证
                if (StringUtil.stringToInt(mDataManager.readTempData("hy_count")) >= 1) {
                    new UIAlertDialog(context).builder().setCancelable(false)
                            .setMsg(getString(R.string.remind_vistor_no_count))
                            .setNegativeButton("取消", v1 -> {
                                finish();

                            })
                            .setPositiveButton("去登录", v -> {
                                gotoActivity(LoginSelectActivity.class);
                                finish();
                            }).show();
                } else {
                    dialogMsg = getString(R.string.remind_shiti);
                    handleSignUpLive(dialogMsg);
                }
            }
        } else {//非游客
            // A user counts as approved if either approval check passes. Approved users are never
            // counted against the quota and go straight to handleSignUpLive with the
            // apply-reminder text.
            if (!mDataManager.isApproved() && !mDataManager.isApprovedAlready()) {//非实体用户
                if (bean.getType().equals("2")) {//路演非实体用户
                    if (StringUtil.stringToInt(mDataManager.readTempData("ly_count")) >= 1) {
                        // A DATA_STATE of "3" shows a notice whose only button finishes the page.
                        // Any other state offers cancelling or going to the card upload screen.
                        if (mDataManager.readTempData("DATA_STATE").equals("3")) {
                            new UIAlertDialog(context).builder()
                                    .setMsg(context.getString(R.string.remind_authing))
                                    .setPositiveButton("确定", v -> {
                                        finish();
                                    }).show();
                        } else {
                            new UIAlertDialog(context).builder().setCancelable(false)
                                    .setMsg(getString(R.string.remind_vistor_no_count))
                                    .setNegativeButton("取消", v1 -> {
                                        finish();
                                    })
                                    .setPositiveButton("去认证", v -> {
                                        mDataManager.gotoActivity(UploadCardAct.class);
                                        finish();
                                    }).show();
                        }
                    } else {
                        dialogMsg = getString(R.string.remind_shiti);
                        handleSignUpLive(dialogMsg);
                    }
                } else {//会议非实体用户
                    if (StringUtil.stringToInt(mDataManager.readTempData("hy_count")) >= 1) {
                        if (mDataManager.readTempData("DATA_STATE").equals("3")) {
                            new UIAlertDialog(context).builder()
                                    .setMsg(context.getString(R.string.remind_authing))
                                    .setPositiveButton("确定", v -> {
                                        finish();
                                    }).show();
                        } else {
                            new UIAlertDialog(context).builder().setCancelable(false)
                                    .setMsg(getString(R.string.remind_vistor_no_count))
                                    .setNegativeButton("取消", v1 -> {
                                        finish();
                                    })
                                    .setPositiveButton("去认证", v -> {
                                        mDataManager.gotoActivity(UploadCardAct.class);
                                        finish();
                                    }).show();
                        }
                    } else {
                        dialogMsg = getString(R.string.remind_shiti);
                        handleSignUpLive(dialogMsg);
                    }
                }
            } else {
                dialogMsg = getString(R.string.live_apply_remind);
                handleSignUpLive(dialogMsg);
            }
        }
    }

    private void handleSignUpLive(String dialogMsg) {
        // The message text doubles as a mode switch. Only the apply-reminder string, which only
        // approved users reach, joins without asking. Every other message is shown in a
        // non-cancelable dialog where cancel finishes the page and confirm joins.
        if (dialogMsg.equals(getString(R.string.live_apply_remind))) {
            requestJoinLive();
        } else {
            new UIAlertDialog(activity).builder().setCancelable(false)
                    .setMsg(dialogMsg)
                    .setNegativeButton("取消", view -> {
                        finish();
                    })
                    .setPositiveButton("确定", view -> {
                        requestJoinLive();
                    }).show();
        }
    }

    private void requestJoinLive() {
        // An is_free of "1" does not apply directly. It opens the purchase intro popup, where "报名"
        // starts handleBuyLive and "取消" closes the page. Otherwise the apply request is sent with
        // live, user, org and, when present, theme ids.
        if (!StringUtil.isBlank(bean.getIs_free()) && bean.getIs_free().equals("1")) {
            PopupWindowManager.getInstance(activity).showBuyIntro(tvPeople, activity, bean, (type, values) -> {
                switch (type) {
                    case "报名":
                        handleBuyLive();
                        break;
                    case "取消":
                        liveClose();
                        break;
                    default:
                        break;
                }
            });
        } else {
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
                    mDataManager.showToast(responseObject.getString("msg"));
                    if (bean.getType().equals("2")) {
                        // Joining increments the matching quota counter, from "0" to "1" for
                        // example. That is what makes the next attempt by a guest or unapproved
                        // user hit the blocking dialog in handleCanJoin.
                        mDataManager.saveTempData("ly_count", (StringUtil.stringToInt(mDataManager.readTempData("ly_count")) + 1) + "");
                    } else {
                        mDataManager.saveTempData("hy_count", (StringUtil.stringToInt(mDataManager.readTempData("hy_count")) + 1) + "");
                    }
                    mDataManager.setValueToView(tvPeople, StringUtil.getNumUP(mDataManager.getValueFromView(tvPeople)));

                    // Flag 1280 carries the joined bean to other listeners, and then playback
                    // preparation starts as if the user had been signed up all along.
                    EventList<LiveBean> Event = new EventList<LiveBean>(1280, bean);
                    EventBus.getDefault().post(Event);
                    handlePrepareLive();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    // The three codes are checked one after another. Codes 7 and 6 show a toast
                    // and finish, code 3 shows a toast and releases everything through liveClose,
                    // and any other failure leaves the page open with no playback.
                    if (responseObject.getString("code").equals("7")) {
                        mDataManager.showToast(getString(R.string.remind_question_not_best));
                        finish();
                    }

                    if (responseObject.getString("code").equals("6")) {
                        mDataManager.showToast(getString(R.string.remind_question_few));
                        finish();
                    }

                    if (responseObject.getString("code").equals("3")) {
                        mDataManager.showToast(getString(R.string.remind_notbest_question));
                        liveClose();
                    }
                }
            });
        }

    }

    /**
     * Sends the same apply request as requestJoinLive, but success starts a payment instead of
     * playback. It records the order code and sets isPaying, and the result later arrives through
     * EventPay, EventGoto or the payment broadcast.
     */
    private void handleBuyLive() {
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
                isPaying = true;
                currentOrderCode = responseObject.getString("order_code");
                mDataManager.showOrder(activity, responseObject, floatView);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                if (responseObject.getString("code").equals("7")) {
                    mDataManager.showToast(getString(R.string.remind_question_not_best));
                    finish();
                }

                if (responseObject.getString("code").equals("6")) {
                    mDataManager.showToast(getString(R.string.remind_question_few));
                    finish();
                }

                if (responseObject.getString("code").equals("3")) {
                    mDataManager.showToast(getString(R.string.remind_notbest_question));
                    liveClose();
                }
            }
        });
    }

    /**
     * Runs on every handlePrepareLive call for an item that belongs to a series. It fetches the
     * series and, when the conditions below hold, places an order for the series; failures at
     * either step are ignored.
     */
    private void handleSeriesAuto() {
        if (!StringUtil.isBlank(bean.getTheme_id())) {
            Map<String, String> params = new HashMap<>();
            params.put("id", bean.getTheme_id());
            params.put("login_user_id", mDataManager.readTempData("user_id"));
            mModel.requestSeriesDetail(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    SeriesBean bean = JSONObject.parseObject(responseOriginal.getString("object"), SeriesBean.class);
                    // An order is placed only when the series is not marked bought (is_buy not
                    // "2") and not marked "1" in is_free; blank values count as neither. A
                    // response code of "9" then posts refresh flag 598.
                    if ((StringUtil.isBlank(bean.getIs_buy()) || !bean.getIs_buy().equals("2")) && (StringUtil.isBlank(bean.getIs_free()) || !bean.getIs_free().equals("1"))) {
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", mDataManager.readTempData("user_id"));
                        params.put("org_id", mDataManager.readTempData("org_id"));
                        params.put("b_res", "1");
                        params.put("type", "5");
                        params.put("pay_type", "-1");
                        params.put("theme_id", bean.getId());
                        userModel.requestOrderAdd(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                if (responseObject.getString("code").equals("9")) {
                                    EventBus.getDefault().post(new EventRefresh<Boolean>(598));
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }

                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    final void handlePrepareLive() {
        // Preparation always ends with the player created or an online parameter request in
        // flight. It can run more than once, for example after a join and again after a payment
        // success, and the player is created only if none exists yet.
        handleSeriesAuto();
        isJoined = true;
        // A non-blank localPath plays the downloaded file immediately, with no server request.
        // mInitParam is then never built, which matches handleVodDownload skipping its work when
        // isLocalLive is set.
        if (!StringUtil.isBlank(localPath)) {
            //本地
            hideLoding();
            if (mGSOLPlayer == null) {
                isNoVod = false;
                mGSOLPlayer = new VODPlayer();
                mGSOLPlayer.setGSVideoView(mGSVideoView);
                mGSOLPlayer.play(localPath, this, "", false);
                playTimer = new Timer();
                // The icon update waits 500 ms and runs on the Timer's own thread, so the view
                // changes are wrapped in runOnUiThread.
                playTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivUp.setClickable(true);
                                ivPlay.setImageResource(R.mipmap.icon_live_pause_white);
                                ivLiveOption.setImageResource(R.mipmap.icon_live_pause_black);
                            }
                        });
                    }
                }, 500);
            }
        } else {
            //在线
            Map<String, String> params2 = new HashMap<>();
            params2.put("user_id", mDataManager.readTempData("user_id"));
            params2.put("live_id", id);
            // Online path: the server returns the domain, the replay id (back_id) and its
            // password. If back_id is blank, only the "still generating" UI is shown; otherwise an
            // InitParam is built and handed to playInfoIniter, whose result arrives at mHandler as
            // ON_GET_VODOBJ_FOR_PLAY.
            mModel.requestLiveParams(params2, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    hideLoding();
                    LiveParamsBean liveParamsBean = JSONObject.parseObject(responseObject.toString(), LiveParamsBean.class);
                    String domain = liveParamsBean.getDomain();
                    String nickName = mDataManager.readTempData("name");
                    String joinPwd = liveParamsBean.getBack_pwd();
                    if (StringUtil.isBlank(liveParamsBean.getBack_id())) {
                        isNoVod = false;
                        handleVodUI(false);
                    } else {
                        handleVodUI(true);
                        mInitParam = new InitParam();
                        mInitParam.setDomain(domain);
                        mInitParam.setLiveId(liveParamsBean.getBack_id());
                        // The nickname falls back to the stored mobile number when the stored name
                        // is blank.
                        if (!StringUtil.isBlank(nickName)) {
                            mInitParam.setNickName(nickName);
                        } else {
                            mInitParam.setNickName(mDataManager.readTempData("mobile"));
                        }
                        // The SDK user id is the app user id offset by 1000000000. For example,
                        // user 42 becomes 1000000042.
                        mInitParam.setUserId(1000000000L + StringUtil.stringToLong(mDataManager.readTempData("user_id")));
                        mInitParam.setJoinPwd(joinPwd);
                        mInitParam.setServiceType(ServiceType.WEBCAST);
                        playInfoIniter.getVodObject(mInitParam);
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    hideLoding();
                }
            });
        }
    }

    /**
     * Scans the local download table for a row whose id matches. The first match decides the
     * result: its path is copied into localPath, and the method returns whether that path is
     * non-blank. With no match, localPath stays as it was and the method returns false.
     */
    private boolean handleLoaclExist() {

        for (LiveBean tempBean : DbManagerVod.getInstance(activity).queryListFromDB()) {
            if (tempBean.getId().equals(id)) {
                localPath = tempBean.getLocal_path();
                if (StringUtil.isBlank(localPath)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Player position callback in milliseconds. The UI update is posted to myHandler, and the end
     * check uses runOnUiThread, so view work happens on the main thread whatever thread calls
     * this.
     */
    @Override
    public void onPosition(int pos) {
        GenseeLog.d(TAG, "onPosition pos = " + pos);
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_POSITION, pos));
        currentPostion = pos;
        // Keeps a paused player paused. If a position report differs from the one saved at pause
        // time, pause is issued again.
        if (isPause) {
            if (pausePostion != currentPostion) {
                mGSOLPlayer.pause();
            }
        }

        // End of playback is reached when the position reaches the trimmed maximum. For a 125430
        // ms recording the maximum is 122000, so at 122000 or beyond the bar and player return to
        // 0, the player pauses and the icons switch to "start".
        if (currentTotalPostion > 0 && currentPostion >= currentTotalPostion) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mSeekBarPlayViedo != null) {
                        mSeekBarPlayViedo.setProgress(0);
                    }

                    if (mGSOLPlayer != null) {
                        mGSOLPlayer.seekTo(0);
                        mGSOLPlayer.pause();
                    }
                    isPause = true;
                    ivUp.setClickable(false);
                    ivPlay.setImageResource(R.mipmap.icon_live_start_white);
                    ivLiveOption.setImageResource(R.mipmap.icon_live_start_black);

                }
            });
        }
    }

    /**
     * One handler for all ButterKnife-bound taps. Each bundle is fresh per tap and only filled by
     * the branches that open another screen.
     */
    @OnClick({R.id.tvDetail, R.id.ivPlay, R.id.ivLiveOption, R.id.ivMenu, R.id.ivDownload, R.id.llPeople, R.id.flJoinUser, R.id.tvShare})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvShare:
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(bean.getSubject());
                shareBean.setDescription(bean.getDescription());
                // The share payload takes its type from the type field chosen in
                // initializeVariate, and it is marked as needing payment when is_free is "1".
                if (type.equals("会议")) {
                    shareBean.setType("会议");
                } else {
                    shareBean.setType("路演");
                }
                shareBean.setId(bean.getId());
                if (!StringUtil.isBlank(bean.getIs_free()) && bean.getIs_free().equals("1")) {
                    shareBean.setNeedPay(true);
                }
                bundle.putSerializable("bean", shareBean);
                gotoActivity(ShareAct.class, bundle);
                activity.overridePendingTransition(0, 0);
                break;
            case R.id.ivPlay:
            case R.id.ivLiveOption:
                // The play button is refused with a dialog while no recording exists. Otherwise it
                // plays the local file when one was found, or the vod id resolved by
                // playInfoIniter.
                if (isNoVod) {
                    new UIAlertDialog(activity).builder()
                            .setMsg("该回放正在生成，请稍后重试").setPositiveButton("确定", vv -> {

                    }).show();
                } else {
                    String vodIdOrLocalPath = "";
                    if (isLocalLive) {
                        //本地
                        vodIdOrLocalPath = localPath;
                    } else {
                        vodIdOrLocalPath = currentVodId;
                    }
                    // Only null is refused here. currentVodId stays null until
                    // ON_GET_VODOBJ_FOR_PLAY arrives, so a tap before the lookup finishes shows
                    // the "try later" dialog instead of starting playback.
                    if (vodIdOrLocalPath == null) {
                        new UIAlertDialog(activity).builder()
                                .setMsg("该回放正在生成，请稍后重试").setPositiveButton("确定", vv -> {

                        }).show();
                    } else {
                        if (mGSOLPlayer == null) {
                            mGSOLPlayer = new VODPlayer();
                            mGSOLPlayer.setGSVideoView(mGSVideoView);
                            mGSOLPlayer.play(vodIdOrLocalPath, this, "", false);
                            ivUp.setClickable(true);
                            ivPlay.setImageResource(R.mipmap.icon_live_pause_white);
                            ivLiveOption.setImageResource(R.mipmap.icon_live_pause_black);
                        } else {
                            // With a player present, the tap follows the state last reported by
                            // the player rather than the icons. A value of 0 (playing) pauses and
                            // stores the position for onPosition, and a value of 1 (paused)
                            // resumes and re-enables rewind.
                            if (VIEDOPAUSEPALY == 0) {
                                mGSOLPlayer.pause();
                                isPause = true;
                                pausePostion = currentPostion;
                                ivPlay.setImageResource(R.mipmap.icon_live_start_white);
                                ivLiveOption.setImageResource(R.mipmap.icon_live_start_black);
                                ivUp.setClickable(false);
                            } else if (VIEDOPAUSEPALY == 1) {
                                mGSOLPlayer.resume();
                                isPause = false;
                                ivPlay.setImageResource(R.mipmap.icon_live_pause_white);
                                ivLiveOption.setImageResource(R.mipmap.icon_live_pause_black);
                                ivUp.setClickable(true);
                            }
                        }
                    }
                }
                break;

            case R.id.tvDetail:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    bundle.putString("id", id);
                    gotoActivity(TLiveIntroAct.class, bundle);
                }
                break;
            case R.id.ivMenu:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    // The menu is only for logged-in users. Its callback handles collecting, and
                    // the "优选网络" entry does nothing.
                    PopupWindowManager.getInstance(activity).showLiveDetailUser(ivMenu, bean, (type, values) -> {
                        switch (type) {
                            case "收藏直播":
                                if (bean != null) {
                                    Map<String, String> params = new HashMap<>();
                                    // Not yet collected: the add request uses type "2" for
                                    // type-"2" items and "3" for others. On success it flips
                                    // isCollect and stores the new record id as sc_id, which a
                                    // later removal needs.
                                    if (!isCollect) {
                                        params.put("user_id", mDataManager.readTempData("user_id"));
                                        params.put("bk_id", bean.getId());
                                        if (bean.getType().equals("2")) {
                                            params.put("type", "2");
                                        } else {
                                            params.put("type", "3");
                                        }
                                        mModel.requestCollectAdd(params, new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject responseOriginal) {
                                                super.onSuccess(responseOriginal);
                                                isCollect = !isCollect;
                                                CollectBean collectBean = JSON.parseObject(responseObject.toString(), CollectBean.class);
                                                TVodDetailFrag.this.bean.setSc_id(collectBean.getId());
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        });
                                    } else {
                                        new UIAlertDialog(activity).builder()
                                                .setMsg("确定取消收藏吗")
                                                .setNegativeButton("取消", null)
                                                .setPositiveButton("确定", v -> {
                                                    // Removal sends only the stored sc_id, because this
                                                    // branch starts from an empty map. On success sc_id
                                                    // becomes "0", which matches the "not collected"
                                                    // test used in initializeView.
                                                    params.put("id", bean.getSc_id());
                                                    mModel.requestCollectDelete(params, new ZnzHttpListener() {
                                                        @Override
                                                        public void onSuccess(JSONObject responseOriginal) {
                                                            super.onSuccess(responseOriginal);
                                                            isCollect = !isCollect;
                                                            TVodDetailFrag.this.bean.setSc_id("0");
                                                        }

                                                        @Override
                                                        public void onFail(String error) {
                                                            super.onFail(error);
                                                        }
                                                    });
                                                })
                                                .show();
                                    }
                                }
                                break;
                            case "优选网络":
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
            case R.id.ivDownload:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    handleVodDownload();
                }
                break;
            case R.id.flJoinUser:
            case R.id.llPeople:
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    // The participant list opens only for standalone items. For series items the
                    // tap does nothing after the login check.
                    if (!isFromSeries) {
                        bundle.putString("type", "参与名单");
                        bundle.putString("liveId", bean.getId());
                        gotoActivity(UserListActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Log tag used for the player and download callbacks.
     */
    private String TAG = "LiveVod";

    /**
     * What codes for myHandler, one for each forwarded VODPlayer callback. obj carries the
     * position, seek position or error code where the callback has one.
     */
    interface MSG {
        int MSG_ON_INIT = 1;
        int MSG_ON_STOP = 2;
        int MSG_ON_POSITION = 3;

        int MSG_ON_VIDEOSIZE = 4;

        int MSG_ON_PAGE = 5;

        int MSG_ON_SEEK = 6;

        int MSG_ON_AUDIOLEVEL = 7;

        int MSG_ON_ERROR = 8;

        int MSG_ON_PAUSE = 9;

        int MSG_ON_RESUME = 10;
    }

    /**
     * What codes for mHandler. The two initers in initializeVariate post 100 and 101 with the
     * resolved vod id in obj, and the download callbacks post the smaller codes.
     */
    public interface RESULT {

        int DOWNLOADER_INIT = 4;
        int DOWNLOAD_START = 5;

        int DOWNLOAD_STOP = 3;

        int DOWNLOAD_ERROR = 2;

        int ON_GET_VODOBJ_FOR_PLAY = 100;

        int ON_GET_VODOBJ_FOR_DOWNLOAD = 101;
    }


    /**
     * Bundle key that carries the recording duration from onInit to handleInitSucess.
     */
    private static final String DURATION = "DURATION";


    /**
     * Built only in the online branch of handlePrepareLive. handleVodDownload reuses it with the
     * download flag set, so downloading needs that branch to have run first.
     */
    private InitParam mInitParam;
    /**
     * 播放控件
     */
    @Bind(R.id.gsvideoview)
    GSVideoView mGSVideoView;

    /**
     * 下载工具类
     */
    private VodDownLoader mVodDownLoader;

    /**
     * 下载点播号工具类
     */
    private AbsVodInfoIniter downloadInfoIniter;
    /**
     * 播放点播号工具类
     */
    private AbsVodInfoIniter playInfoIniter;
    /**
     * 播放工具类
     */
    VODPlayer mGSOLPlayer;

    /**
     * Filled when the play lookup returns, and null before that; play taps check it.
     */
    private String currentVodId;
    String currentOrderCode;
    LiveBean bean;
    UserModel userModel;
    String localPath;

    /**
     * Mirrors the player's own state: 0 at start and after onPlayResume, 1 after onPlayPause. Both
     * play-toggle paths read it to choose between pause and resume.
     */
    private int VIEDOPAUSEPALY;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouch = true;
    }

    /**
     * Seeks to where the drag ended. isTouch stays set until the player's onSeek reaches
     * myHandler, so position reports in between cannot move the thumb back.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (null != mGSOLPlayer) {
            int pos = seekBar.getProgress();
            GenseeLog.d(TAG, "onStopTrackingTouch pos = " + pos);
            mGSOLPlayer.seekTo(pos);
        }
    }


    /**
     * Packs the document list into obj and the duration into the message data under DURATION.
     * handleInitSucess reads only the duration.
     */
    @Override
    public void onInit(int param, boolean isPPTEmpty, int duration, List<DocInfo> docList) {
        Message msg = new Message();
        msg.what = MSG.MSG_ON_INIT;
        msg.obj = docList;

        Bundle bundle = new Bundle();
        bundle.putInt(DURATION, duration);
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }

    @Override
    public void onPlayStop() {//播放完成
        // Completion only triggers a toast in myHandler. Rewinding to the start is done by
        // onPosition's end check.
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_STOP, 0));
    }

    @Override
    public void onVideoSize(int position, int videoWidth, int videoHeight) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_VIDEOSIZE, 0));
    }

    @Override
    public void onPageSize(int position, int w, int h) {
        GenseeLog.d(TAG, "onPage pos = " + position);
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAGE, position));
    }

    @Override
    public void onChat(List<ChatMsg> chatMsgs) {

    }

    @Override
    public void onDocInfo(List<DocInfo> docList) {

    }

    @Override
    public void onChatCensor(String s, String s1) {

    }


    @Override
    public void onCaching(boolean isCaching) {
    }

    @Override
    public void onSeek(int pos) {
        ZnzLog.e("onSeek position---->" + pos);
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_SEEK, pos));

    }

    @Override
    public void onAudioLevel(int level) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_AUDIOLEVEL, level));

    }

    /**
     * The error code goes to myHandler, which maps codes 1 to 5 to toasts and fully resets the
     * player on code 5.
     */
    @Override
    public void onError(int error) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_ERROR, error));

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onPlayPause() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAUSE, 0));

    }

    @Override
    public void onPlayResume() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_RESUME, 0));
    }

    /**
     * Back navigation goes through the scoring check, so the popup can appear before the page
     * closes.
     */
    public void onBackPressed() {
        handleComment();
    }

    /**
     * Releases everything before finishing: the downloader is released and nulled, both initers
     * are shut down, bean is nulled, and the player is stopped and released. Callbacks that test
     * bean, such as onDLFinish, do nothing afterwards.
     */
    final void liveClose() {
        mVodDownLoader.release();
        mVodDownLoader = null;
        if (downloadInfoIniter != null) {
            downloadInfoIniter.shutdown();
        }

        bean = null;
        if (playInfoIniter != null) {
            playInfoIniter.shutdown();
        }

        if (mGSOLPlayer != null) {
            mGSOLPlayer.stop();
        }

        if (mGSOLPlayer != null) {
            mGSOLPlayer.release();
        }
        finish();
    }


    /**
     * Playback messages from the VODPlayer callbacks, handled on the thread that created the
     * handler. Every branch except the dragging case falls through to super.handleMessage.
     */
    protected Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG.MSG_ON_INIT:
                    handleInitSucess(msg);
                    break;

                case MSG.MSG_ON_STOP://播放完成
                    mDataManager.showToast("播放完成");
                    break;

                case MSG.MSG_ON_POSITION:
                    // While the user drags the bar, position reports are dropped entirely, so
                    // neither the thumb nor the time label moves.
                    if (isTouch) {
                        return;
                    }
                    isTouch = false;
                    int anyPosition = (Integer) msg.obj;
                    if (mSeekBarPlayViedo != null) {
                        mSeekBarPlayViedo.setProgress(anyPosition);
                    }
                    // The position in milliseconds is truncated to whole seconds for the label.
                    // For example, 3725900 becomes 3725 and displays as 01:02:05.
                    int sec = anyPosition / 1000;
                    if (tvTimeNow != null) {
                        tvTimeNow.setText(getTime(sec));
                    }
                    break;

                case MSG.MSG_ON_VIDEOSIZE:
                    break;
                case MSG.MSG_ON_PAGE:

                    break;
                // A confirmed seek ends the drag state and moves the bar and label to the position
                // the player actually reached.
                case MSG.MSG_ON_SEEK: {
                    isTouch = false;
                    int seekPosition = (Integer) msg.obj;
                    if (mSeekBarPlayViedo != null) {
                        mSeekBarPlayViedo.setProgress(seekPosition);
                    }
                    int seekSec = seekPosition / 1000;
                    if (tvTimeNow != null) {
                        tvTimeNow.setText(getTime(seekSec));
                    }
                }
                break;

                case MSG.MSG_ON_AUDIOLEVEL:

                    break;
                case MSG.MSG_ON_ERROR: {
                    // Codes are labelled by their toasts: 1 play, 2 pause, 3 resume, 4 stop and 5
                    // progress change failed. Only code 5 resets the bar and releases the player.
                    // The player is set to null, so the next play tap creates a new one.
                    int errCode = (Integer) msg.obj;
                    switch (errCode) {
                        case 1:
                            mDataManager.showToast("播放失败");
                            break;
                        case 2:
                            mDataManager.showToast("暂停失败");
                            break;
                        case 3:
                            mDataManager.showToast("恢复失败");
                            break;
                        case 4:
                            mDataManager.showToast("停止失败");
                            break;
                        case 5:
                            mDataManager.showToast("进度变化失败");
                            if (mSeekBarPlayViedo != null) {
                                mSeekBarPlayViedo.setProgress(0);
                            }
                            if (mGSOLPlayer != null) {
                                mGSOLPlayer.seekTo(0);
                                mGSOLPlayer.release();
                                mGSOLPlayer = null;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;

                case MSG.MSG_ON_PAUSE: {
                    // Pause and resume reports set the flag that the play toggles read: 1 after a
                    // pause, 0 after a resume.
                    VIEDOPAUSEPALY = 1;
                }
                break;

                case MSG.MSG_ON_RESUME: {
                    VIEDOPAUSEPALY = 0;
                }
                break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs once the player reports init. It marks that a session is being watched, sets the bar
     * maximum and total-time label, and, for a logged-in viewer who is not the host, starts the
     * countdown that unlocks scoring.
     */
    private void handleInitSucess(Message msg) {
        Constants.IS_LOOKING_LIVE = true;
        int duration = msg.getData().getInt(DURATION);
        // The duration is truncated to whole seconds and then reduced by outTime. For example,
        // 125430 ms gives 125000 − 3000 = 122000, so the bar maximum is 122000 and the label shows
        // 00:02:02.
        currentTotalPostion = duration / 1000 * 1000 - outTime;
        mSeekBarPlayViedo.setMax(currentTotalPostion);
        int second = currentTotalPostion / 1000;
        ZnzLog.e("currentTotalPostion---->" + currentTotalPostion);
        tvTimeTotal.setText(getTime(second));
        if (!isMineLive) {
            if (mDataManager.isLogin()) {
                // Runs for 300000 ms (five minutes) and ticks every second, showing the remaining
                // seconds, such as (299). onFinish swaps in the plain label and sets
                // isTimeOutLimit, which handleComment needs before it offers scoring.
                timer = new CountDownTimer(300 * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        tvTimeComment.setText(String.format("观看5分钟可评论(%d)", millisUntilFinished / 1000));
                    }

                    public void onFinish() {
                        tvTimeComment.setText("评论");
                        isTimeOutLimit = true;
                    }
                }.start();
            } else {
                // Guests do not get the countdown, and both comment rows are hidden.
                mDataManager.setViewVisibility(llComment, false);
                mDataManager.setViewVisibility(llCommentRemind, false);
            }
        }
    }

    private CountDownTimer timer;
    private Timer playTimer;

    /**
     * Returns true and does nothing when a local copy exists. Otherwise it disables the button
     * until a stop or error re-enables it, flags the existing InitParam for download and asks
     * downloadInfoIniter for the vod id, which reaches mHandler as ON_GET_VODOBJ_FOR_DOWNLOAD.
     */
    private boolean handleVodDownload() {
        if (!isLocalLive) {
            ivDownload.setEnabled(false);
            mInitParam.setDownload(true);
            downloadInfoIniter.getVodObject(mInitParam);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reports an activity record of type "6" for this id. Success is only logged, and failure is
     * ignored.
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
                KLog.e("活跃度上传成功");
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Formats seconds as zero-padded hours:minutes:seconds. For example, 3725 gives 01, 62 % 60 =
     * 02 minutes, and 3725 % 3600 % 60 = 05, which is "01:02:05".
     */
    private String getTime(int totalseconds) {
        return String.format("%02d", totalseconds / 3600) + ":" + String.format("%02d", totalseconds % 3600 / 60) + ":" + String.format("%02d", totalseconds % 3600 % 60);
    }

    private void download(String vodId) {
        // 设置是否自动下载下一个资源
        mVodDownLoader.setAutoDownloadNext(true);
        int ret = mVodDownLoader.download(vodId);
        switch (ret) {
            case 0:
                KLog.e("DownLoad---->下载开始");
                break;
            case 1:
                KLog.e("DownLoad---->录制件已在下载队列中");
                break;
            case 2:
                KLog.e("DownLoad---->当前已有下载任务 。目前的机制是单任务下载");
                break;
            case 3:
                KLog.e("DownLoad---->SD卡异常");
                break;
            case 4:
                KLog.e("DownLoad---->目标不存在");
                break;
            case 5:
                KLog.e("DownLoad---->传入参数为空");
                break;
            case 6:
                KLog.e("DownLoad---->下载地址为空");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDLFinish(String serviceId, String path) {
        GenseeLog.i(TAG, "onDLFinish downLoadId = " + serviceId);
        if (bean != null) {
            bean.setLocal_path(path);
            bean.setDownload_id(serviceId);
            bean.setDownload_state("1");
            KLog.e("DownLoadId---->" + serviceId);
            KLog.e("DownLoad---->下载完成");
            isLocalLive = true;
            ivDownload.setImageResource(R.mipmap.icon_vod_downed);
            DbManagerVod.getInstance(activity).addSingleToDB(bean);
        }
    }

    @Override
    public void onDLPosition(String serviceId, int position) {
        GenseeLog.i(TAG, "onDLPosition downLoadId = " + serviceId + " percent = " + position);
        mHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    @Override
    public void onDLPrepare(String serviceId) {
        GenseeLog.i(TAG, "onDLPrepare downLoadId = " + serviceId);
        bean.setDownload_id(serviceId);
        bean.setDownload_state("0");
        KLog.e("DownLoadId---->" + serviceId);
        KLog.e("DownLoad---->下载开始");
        DbManagerVod.getInstance(activity).addSingleToDB(bean);


    }

    @Override
    public void onDLStart(String serviceId) {
        // Start, stop and error are reported to mHandler as RESULT codes. Only stop and error
        // change the UI, by re-enabling the download button.
        GenseeLog.i(TAG, "onDLStart downLoadId = " + serviceId);
        mHandler.sendEmptyMessage(RESULT.DOWNLOAD_START);
    }

    @Override
    public void onDLStop(String serviceId) {
        GenseeLog.i(TAG, "onDLStop downLoadId = " + serviceId);
        mHandler.sendEmptyMessage(RESULT.DOWNLOAD_STOP);
    }

    @Override
    public void onDLError(String serviceId, int errid) {
        GenseeLog.i(TAG, "onDLError downLoadId = " + serviceId + " errorCode = " + errid);
        mHandler.sendEmptyMessage(RESULT.DOWNLOAD_ERROR);
    }

    /**
     * Receives the vod ids resolved by the two initers, plus the download status codes.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESULT.ON_GET_VODOBJ_FOR_PLAY: {
                    // Creates and starts the player only if none exists and a recording exists. It
                    // prefers the local path when one was found, and skips playing when the chosen
                    // id or path is blank.
                    currentVodId = (String) msg.obj;
                    KLog.e("回放初始化完成");
                    if (!isNoVod) {
                        if (mGSOLPlayer == null) {
                            mGSOLPlayer = new VODPlayer();
                            mGSOLPlayer.setGSVideoView(mGSVideoView);
                            String vodIdOrLocalPath = "";
                            if (isLocalLive) {
                                //本地
                                vodIdOrLocalPath = localPath;
                            } else {
                                vodIdOrLocalPath = currentVodId;
                            }
                            if (!StringUtil.isBlank(vodIdOrLocalPath)) {
                                mGSOLPlayer.play(vodIdOrLocalPath, TVodDetailFrag.this, "", false);
                                ivUp.setClickable(true);
                                ivPlay.setImageResource(R.mipmap.icon_live_pause_white);
                                ivLiveOption.setImageResource(R.mipmap.icon_live_pause_black);
                            }
                        } else {
                            // If a player already exists, a resolved id toggles it using the same
                            // pause/resume rule as the play button, but without touching isPause
                            // or pausePostion.
                            if (VIEDOPAUSEPALY == 0) {
                                mGSOLPlayer.pause();
                                ivPlay.setImageResource(R.mipmap.icon_live_start_white);
                                ivLiveOption.setImageResource(R.mipmap.icon_live_start_black);
                                ivUp.setClickable(false);
                            } else if (VIEDOPAUSEPALY == 1) {
                                mGSOLPlayer.resume();
                                ivPlay.setImageResource(R.mipmap.icon_live_pause_white);
                                ivLiveOption.setImageResource(R.mipmap.icon_live_pause_black);
                                ivUp.setClickable(true);
                            }
                        }
                    }
                }
                break;

                case RESULT.ON_GET_VODOBJ_FOR_DOWNLOAD: {
                    // A resolved download id is handed straight to download, which queues it with
                    // the VodDownLoader.
                    String downloadVodId = (String) msg.obj;
                    download(downloadVodId);
                }
                break;

                case RESULT.DOWNLOAD_STOP:
                    // Stopped or failed downloads re-enable the button, so the user can retry. The
                    // null check covers the view having been unbound.
                    mDataManager.showToast("下载停止");
                    if (ivDownload != null) {
                        ivDownload.setEnabled(true);
                    }
                    break;

                case RESULT.DOWNLOAD_ERROR:
                    mDataManager.showToast("下载出错");
                    if (ivDownload != null) {
                        ivDownload.setEnabled(true);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Flag 1024 confirms a payment for the stored order with state "1" and pay_type "2". On
     * success it shows the same sign-up result as requestJoinLive and starts playback. Flags 1025
     * and 1026 clear isPaying and close the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPay event) {
        if (event.getFlag() == 1024) {
            // Without an order from handleBuyLive there is nothing to confirm, so the event is
            // ignored and isPaying stays as it was.
            if (StringUtil.isBlank(currentOrderCode)) {
                return;
            }
            isPaying = false;
            Map<String, String> params = new HashMap<>();
            params.put("order_code", currentOrderCode);
            params.put("state", "1");
            params.put("pay_type", "2");
            userModel.requestChagePayStatus(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("报名成功");
                    if (bean.getType().equals("2")) {
                        // Payment success sets the quota counter to "1" outright, while
                        // requestJoinLive increments it.
                        mDataManager.saveTempData("ly_count", "1");
                    } else {
                        mDataManager.saveTempData("hy_count", "1");
                    }
                    mDataManager.setValueToView(tvPeople, StringUtil.getNumUP(mDataManager.getValueFromView(tvPeople)));
                    EventList<LiveBean> Event = new EventList<LiveBean>(1280, bean);
                    EventBus.getDefault().post(Event);
                    handlePrepareLive();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }

        if (event.getFlag() == 1026) {
            isPaying = false;
            liveClose();
        }

        if (event.getFlag() == 1025) {
            isPaying = false;
            liveClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGoto event) {
        // Flags 771 and 774 always close the page. Flag 773 closes it with a payment-failure toast
        // only while a payment started by handleBuyLive is still pending, and flag 772 does
        // nothing.
        if (event.getFlag() == 771) {
            liveClose();
        }
        if (event.getFlag() == 772) {
        }
        if (event.getFlag() == 773) {
            if (isPaying) {
                mDataManager.showToast(getString(R.string.remind_pay_fail));
                liveClose();
            }
        }
        if (event.getFlag() == 774) {
            liveClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Flag 589824 on the general event type closes the page.
        if (event.getFlag() == 589824) {
            liveClose();
        }
    }


    /**
     * 广播接收者
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the payment result broadcast registered in onCreate. "成功" confirms the
            // stored order with pay_type "3" and on success repeats the EventPay success steps.
            // "失败" and "取消" clear isPaying and close. Any other status does nothing.
            String status = intent.getStringExtra("ALIPAY_STATUS");
            switch (status) {
                case "成功":
                    if (StringUtil.isBlank(currentOrderCode)) {
                        return;
                    }
                    isPaying = false;
                    Map<String, String> params = new HashMap<>();
                    params.put("order_code", currentOrderCode);
                    params.put("state", "1");
                    params.put("pay_type", "3");
                    userModel.requestChagePayStatus(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("报名成功");
                            if (bean.getType().equals("2")) {
                                mDataManager.saveTempData("ly_count", "1");
                            } else {
                                mDataManager.saveTempData("hy_count", "1");
                            }
                            mDataManager.setValueToView(tvPeople, StringUtil.getNumUP(mDataManager.getValueFromView(tvPeople)));
                            EventList<LiveBean> Event = new EventList<LiveBean>(1280, bean);
                            EventBus.getDefault().post(Event);
                            handlePrepareLive();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                    break;
                case "失败":
                    isPaying = false;
                    liveClose();
                    break;
                case "取消":
                    isPaying = false;
                    liveClose();
                    break;

            }
        }

    };
}

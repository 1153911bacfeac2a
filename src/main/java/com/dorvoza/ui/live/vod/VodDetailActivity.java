/*
 * Plays a recorded webcast replay for one live item, either from a file saved by an earlier
 * download or streamed from the replay service, and downloads online replays in the background for
 * later local playback. Startup reads the id and type extras and checks the local database for a
 * saved path. It then loads the item's details: a signed-up user or the host goes straight to
 * handlePrepareLive, and anyone else first gets the sign-up dialog from handleIfJoin. Player,
 * initer and downloader callbacks become messages on two handlers, mHandler for replay lookup and
 * download events and myHandler for playback events, and these update the seek bar, the time
 * labels and the shared pause and position fields. Leaving may first ask for a rating, then
 * liveClose releases everything through releaseVod, which onDestroy also calls.
 */
package com.dorvoza.ui.live.vod;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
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
import com.dorvoza.bean.CollectBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.LiveParamsBean;
import com.dorvoza.db.DbManagerVod;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventPay;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.share.ShareAct;
import com.dorvoza.ui.live.road.FileListActivity;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.ZnzLog;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.imageloder.ZnzImageLoder;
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

/**
 * Acts as its own download listener, player listener and seek bar listener, so all three report
 * into the fields below.
 */
public class VodDetailActivity extends BaseActivity<LiveModel> implements VodDownLoader.OnDownloadListener, VODPlayer.OnVodPlayListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Mirrors the player's last pause or resume callback: 1 after onPlayPause, 0 after
     * onPlayResume. It starts at 0, so the first toggle on an existing player pauses it; play
     * clicks and the lookup handler read it to choose between pause and resume.
     */
    private int VIEDOPAUSEPALY;
    /**
     * Last position in milliseconds reported by onPosition; the 10000 ms rewind and forward steps
     * are measured from it.
     */
    private int currentPostion;
    /**
     * Seek bar maximum, set in MSG_ON_INIT to the session duration rounded down to whole seconds
     * minus outTime. It stays 0 until then, which turns off the end check in onPosition and makes
     * every forward step fail its bound check.
     */
    private int currentTotalPostion;
    /**
     * Bundle key under which onInit hands the session duration to myHandler.
     */
    private static final String DURATION = "DURATION";
    @Bind(R.id.gsvideoview)
    GSVideoView mGSVideoView;
    @Bind(R.id.mSeekBarPlayViedo)
    SeekBar mSeekBarPlayViedo;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind(R.id.ivUp)
    ImageView ivUp;
    @Bind(R.id.ivDown)
    ImageView ivDown;
    @Bind(R.id.llUp)
    LinearLayout llUp;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvTimeNow)
    TextView tvTimeNow;
    @Bind(R.id.tvTimeTotal)
    TextView tvTimeTotal;

    /**
     * Created on first play by whichever path gets there first: the lookup handler, a play click,
     * or the local branch of handlePrepareLive. A seek error sets it back to null so the next play
     * click builds a new one.
     */
    VODPlayer mGSOLPlayer;
    private InitParam mInitParam;
    /**
     * Asks the service for the replay id used for playback; the answer arrives as
     * ON_GET_VODOBJ_FOR_PLAY on mHandler.
     */
    private AbsVodInfoIniter playInfoIniter;
    /**
     * Asks for the same replay with the download flag set once playback has initialised; the
     * answer arrives as ON_GET_VODOBJ_FOR_DOWNLOAD.
     */
    private AbsVodInfoIniter downloadInfoIniter;
    /**
     * Besides downloading, its null state tells releaseVod that cleanup has already run.
     */
    private VodDownLoader mVodDownLoader;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.ivNavRight2)
    ImageView ivNavRight2;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    @Bind(R.id.tvOpen)
    TextView tvOpen;
    /**
     * True when the local database holds a non-blank saved path for this id; localPath is then
     * played instead of currentVodId.
     */
    private boolean isLocalLive;
    private String currentVodId;
    /**
     * Set when no replay is available yet, either from error code 15 on the play initer or from a
     * blank back id in the parameters. Play, rewind and forward do nothing while it is true.
     */
    private boolean isNoVod;
    /**
     * Set by a pause click; onPosition pauses the player again whenever a reported position
     * differs from pausePostion.
     */
    private boolean isPause;
    private int pausePostion;
    String currentOrderCode;
    /**
     * True from the start of a seek bar drag until the next seek callback, so position updates do
     * not drag the thumb away from the finger.
     */
    private boolean isTouch;
    UserModel userModel;
    String id;
    private String type;
    LiveBean bean;
    /**
     * Whether the item is in the user's collection; it flips only after an add or delete request
     * succeeds.
     */
    boolean isCollect;
    List<String> tabNames = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 接口回调常量
     */
    public interface RESULT {
        int ON_GET_VODOBJ_FOR_PLAY = 100; //获取vod实例，用于播放
        int ON_GET_VODOBJ_FOR_DOWNLOAD = 101; //获取vod实例，用于下载
        /**
         * Download status codes sent by the downloader callbacks; only error and stop lead to a
         * toast.
         */
        int DOWNLOAD_ERROR = 2;
        int DOWNLOAD_STOP = 3;
        int DOWNLOADER_INIT = 4;
        int DOWNLOAD_START = 5;
    }
    /**
     * Built without a Looper, so it runs on the thread that constructs the activity. Initer and
     * downloader callbacks post here so player and view work happens on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESULT.ON_GET_VODOBJ_FOR_PLAY:
                    //获取vod实例回调，用于播放
                    //获取到vodid后，调用VODPlayer的play接口
                    String vodId = (String) msg.obj;
                    currentVodId = vodId;
                    KLog.e("回放初始化完成");
                    // A replay reported missing neither creates a player nor toggles one.
                    if (!isNoVod) {
                        if (mGSOLPlayer == null) {
                            mGSOLPlayer = new VODPlayer();
                            //设置vodView服务对象
                            mGSOLPlayer.setGSVideoView(mGSVideoView);
                            String pathOrId;
                            if (isLocalLive) {
                                pathOrId = localPath;
                            } else {
                                pathOrId = currentVodId;
                            }
                            // With a blank target the player is still created and bound to the
                            // view, but it does not start.
                            if (!StringUtil.isBlank(pathOrId)) {
                                mGSOLPlayer.play(pathOrId, VodDetailActivity.this, "", false);
                                llUp.setClickable(true);
                                ivPlay.setImageResource(R.mipmap.zanting);
                            }
                        } else {
                            // An existing player is toggled by the last callback state: 0
                            // (resumed, or never paused) pauses it and 1 resumes it.
                            if (VIEDOPAUSEPALY == 0) {
                                mGSOLPlayer.pause();
                                ivPlay.setImageResource(R.mipmap.bofang);
                                llUp.setClickable(false);
                            } else if (VIEDOPAUSEPALY == 1) {
                                mGSOLPlayer.resume();
                                ivPlay.setImageResource(R.mipmap.zanting);
                                llUp.setClickable(true);
                            }
                        }
                    }
                    break;
                case RESULT.ON_GET_VODOBJ_FOR_DOWNLOAD:
                    //获取vod实例回调，用于下载
                    String downVodId = (String) msg.obj;
                    download(downVodId);
                    break;
                case RESULT.DOWNLOAD_ERROR:
                    mDataManager.showToast("下载出错");
                    break;
                case RESULT.DOWNLOAD_STOP:
                    mDataManager.showToast("下载停止");
                    break;
                case RESULT.DOWNLOAD_START:
                    break;
            }
        }
    };

    @Override
    protected int[] getLayoutResource() {
        // Keeps the screen on while this activity's window is shown, so playback is not
        // interrupted by screen timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return new int[]{R.layout.act_vod_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        userModel = new UserModel(activity, this);
        isNoEditFocusHandle = true;
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        //第一步：生成下载Downloader
        mVodDownLoader = VodDownLoader.instance(this, this, null);
        mHandler.sendEmptyMessage(RESULT.DOWNLOADER_INIT);
        //本地是否保存
        isLocalLive = handleLoaclExist();
        //第二步：生成请求vod实例对象的Initer
        playInfoIniter = new AbsVodInfoIniter(this, mHandler) {
            @Override
            public void getVodObject(InitParam initParam) {
                // Detaches the listener from any vodSite the initer already holds before a new
                // request, so an earlier site object stops reporting through it.
                if (null != vodSite)
                    vodSite.setVodListener(null);
                super.getVodObject(initParam);
            }

            @Override
            public void onVodObject(String vodId) {
                // Passes the id on as a message, so the player work runs in mHandler and not
                // inside the initer callback.
                VodDetailActivity.this.mHandler.sendMessage(VodDetailActivity.this.mHandler.obtainMessage(RESULT.ON_GET_VODOBJ_FOR_PLAY, vodId));
            }

            @Override
            public void onVodErr(int errCode) {
                super.onVodErr(errCode);
                // Error 15 marks the replay as not yet available; other codes get only the base
                // handling.
                if (errCode == 15) {
                    isNoVod = true;
                }
            }
        };
        // The download initer keeps the base getVodObject, so no listener is detached before its
        // request.
        downloadInfoIniter = new AbsVodInfoIniter(this, mHandler) {
            @Override
            public void onVodObject(String vodId) {
                VodDetailActivity.this.mHandler.sendMessage(VodDetailActivity.this.mHandler.obtainMessage(RESULT.ON_GET_VODOBJ_FOR_DOWNLOAD, vodId));
            }
        };
    }
    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
        llNavLeft.setOnClickListener(v -> onBackPressed());
        // Sharing does nothing until the details have loaded. Type "会议" is shared as a meeting,
        // and any other type as a roadshow (路演).
        ivNavRight2.setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(bean.getSubject());
            shareBean.setDescription(bean.getDescription());
            if (type.equals("会议")) {
                shareBean.setType("会议");
            } else {
                shareBean.setType("路演");
            }
            shareBean.setId(bean.getId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", shareBean);
            gotoActivity(ShareAct.class, bundle);
            overridePendingTransition(0, 0);
        });
        // If the item is not collected, an add request stores the returned id as sc_id. If it is
        // collected, a confirmation dialog deletes it by that sc_id.
        ivNavRight.setOnClickListener(view -> {
            if (bean != null) {
                Map<String, String> params = new HashMap<>();
                if (!isCollect) {
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("bk_id", bean.getId());
                    // Collection type "3" for meetings and "2" otherwise, although
                    // loadDataFromServer hides this button for meetings.
                    if (type.equals("会议")) {
                        params.put("type", "3");
                    } else {
                        params.put("type", "2");
                    }
                    mModel.requestCollectAdd(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The state and icon change only after the server accepts the add, so
                            // a failed request leaves both as they were.
                            isCollect = !isCollect;
                            CollectBean collectBean = JSON.parseObject(responseObject.toString(), CollectBean.class);
                            bean.setSc_id(collectBean.getId());
                            ivNavRight.setImageResource(R.mipmap.ic_grzx_shoucang);
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                } else {
                    new UIAlertDialog(activity).builder().setMsg("确定取消收藏吗").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                        // On this click the map holds only the collection id, because the add
                        // branch did not run.
                        params.put("id", bean.getSc_id());
                        mModel.requestCollectDelete(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                isCollect = !isCollect;
                                ivNavRight.setImageResource(R.mipmap.ic_shoucang);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }).show();
                }
            }
        });
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // This transparent call comes after the white one and replaces it, so the expanded title
        // is invisible and only the collapsed title shows, in white.
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
        });
    }

    @Override
    protected void initializeView() {
        mSeekBarPlayViedo.setOnSeekBarChangeListener(this);
        // Touches anywhere in the container steer the seek bar. A touch within 100 px above or
        // below the bar is moved to the bar's vertical middle, and x is made relative to the bar's
        // left edge and clamped to its width. For a bar with left 40 and width 600, a touch at x
        // 700 becomes 660 and is clamped to 600. Touches outside that band return false.
        llContainer.setOnTouchListener((v, event) -> {
            //把操作转发给SeekBar
            Rect rect = new Rect();
            mSeekBarPlayViedo.getHitRect(rect);
            boolean isInSeekRange = false;
            if (event.getY() >= (rect.top - 100) && event.getY() <= (rect.bottom + 100)) {
                isInSeekRange = true;
            }
            float y = rect.top + rect.height() / 2;
            //让触摸的位置放在SeekBar上
            float x = event.getX() - rect.left;
            if (x < 0) {
                x = 0;
            } else if (x > rect.width()) {
                x = rect.width();
            }
            MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
            return isInSeekRange ? mSeekBarPlayViedo.onTouchEvent(me) : false;
        });
        // Clicks on llUp are throttled to one per second, and each moves back 10000 ms, clamped at
        // 0. From 7000 ms the target of -3000 becomes 0. The play paths make llUp unclickable
        // while paused and clickable again on play.
        RxView.clicks(findViewById(R.id.llUp))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!isNoVod && mGSOLPlayer != null) {
                        int position = currentPostion - 10000;
                        if (position >= 0) {
                            mGSOLPlayer.seekTo(position);
                            mSeekBarPlayViedo.setProgress(position);
                        } else {
                            mGSOLPlayer.seekTo(0);
                            mSeekBarPlayViedo.setProgress(0);
                        }
                    }
                });
    }

    @Override
    protected void loadDataFromServer() {
        // The detail response decides the collect icon and whether playback is prepared now or the
        // sign-up dialog is shown.
        Map<String, String> params2 = new HashMap<>();
        params2.put("id", id);
        params2.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestLiveDetail(params2, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bean = JSON.parseObject(responseObject.toString(), LiveBean.class);
                ZnzImageLoder.loadHttp(activity).load(bean.getLive_img_path()).into(ivImage);
                tvName.setText(bean.getSubject() + " (" + bean.getOrg_name() + ")");
                // Meetings hide the collect button. Other items show it, marked as collected when
                // sc_id parses to a number above 0.
                if (type.equals("会议")) {
                    ivNavRight.setVisibility(View.GONE);
                } else {
                    ivNavRight.setVisibility(View.VISIBLE);
                    if (StringUtil.stringToInt(bean.getSc_id()) > 0) {
                        isCollect = true;
                        ivNavRight.setImageResource(R.mipmap.ic_grzx_shoucang);
                    }
                }
                // Playback is prepared for a user already signed up (is_signup "1") or for the
                // item's host. Everyone else is asked to sign up.
                if (bean.getIs_signup().equals("1") || bean.getHost_id().equals(mDataManager.readTempData("user_id"))) {
                    handlePrepareLive();
                } else {
                    handleIfJoin();
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }
    @OnClick({R.id.tvOpen, R.id.ivPlay, R.id.ivDown})
    public void onViewClicked(View view) {
        // All three buttons do nothing until handlePrepareLive has set isJoined.
        if (!isJoined) {
            mDataManager.showToast("您还没有未报名");
            return;
        }
        switch (view.getId()) {
            case R.id.tvOpen:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                gotoActivity(FileListActivity.class, bundle);
                break;
            case R.id.ivPlay:
                // Two cases show the same "being generated" dialog: the service has no replay, or
                // the lookup has not yet produced a path or id.
                if (isNoVod) {
                    new UIAlertDialog(activity).builder().setMsg("该回放正在生成，请稍后重试").setPositiveButton("确定", v -> {
                    }).show();
                    return;
                }
                String pathOrId;
                if (isLocalLive) {
                    pathOrId = localPath;
                } else {
                    pathOrId = currentVodId;
                }
                if (pathOrId == null) {
                    new UIAlertDialog(activity).builder().setMsg("该回放正在生成，请稍后重试").setPositiveButton("确定", v -> {
                    }).show();
                    return;
                }
                // The first click creates the player and starts it. Later clicks toggle it, and a
                // pause also saves pausePostion for the check in onPosition.
                if (mGSOLPlayer == null) {
                    mGSOLPlayer = new VODPlayer();
                    //设置vodView服务对象
                    mGSOLPlayer.setGSVideoView(mGSVideoView);
                    mGSOLPlayer.play(pathOrId, this, "", false);
                    llUp.setClickable(true);
                    ivPlay.setImageResource(R.mipmap.zanting);
                } else {
                    if (VIEDOPAUSEPALY == 0) {
                        mGSOLPlayer.pause();
                        isPause = true;
                        pausePostion = currentPostion;
                        ivPlay.setImageResource(R.mipmap.bofang);
                        llUp.setClickable(false);
                    } else if (VIEDOPAUSEPALY == 1) {
                        mGSOLPlayer.resume();
                        isPause = false;
                        ivPlay.setImageResource(R.mipmap.zanting);
                        llUp.setClickable(true);
                    }
                }
                break;
            case R.id.ivDown:
                if (!isNoVod) {
                    // The forward step of 10000 ms is dropped, not clamped, when it passes
                    // currentTotalPostion. From 50000 ms with a total of 55000, the target of
                    // 60000 is ignored.
                    int position = currentPostion + 10000;
                    if (mGSOLPlayer != null && position <= currentTotalPostion) {
                        mGSOLPlayer.seekTo(position);
                        mSeekBarPlayViedo.setProgress(position);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (null != mGSOLPlayer) {
            // Seeks to where the drag ended. isTouch stays true until the resulting seek callback
            // clears it in myHandler.
            int pos = seekBar.getProgress();
            GenseeLog.d(TAG, "onStopTrackingTouch pos = " + pos);
            mGSOLPlayer.seekTo(pos);
        }
    }
    //几个结果处理常量
    interface MSG {
        int MSG_ON_PAUSE = 9;
        int MSG_ON_RESUME = 10;
        int MSG_ON_INIT = 1; // 初始化
        int MSG_ON_STOP = 2; // 播放结束
        int MSG_ON_POSITION = 3; // 播放位置改变
        int MSG_ON_VIDEOSIZE = 4; // 视频尺寸变化
        int MSG_ON_PAGE = 5; // 收到翻页消息
        int MSG_ON_SEEK = 6; // 点播进度
        int MSG_ON_AUDIOLEVEL = 7; // 音量改变
        int MSG_ON_ERROR = 8; // 错误消息
    }

    /**
     * Player callbacks are turned into these messages so that seek bar, label and player changes
     * happen on the handler's thread.
     */
    protected Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG.MSG_ON_PAUSE:
                    // These only record the player's state; the play click reads it next time to
                    // decide whether to pause or resume.
                    VIEDOPAUSEPALY = 1;
                    break;
                case MSG.MSG_ON_RESUME:
                    VIEDOPAUSEPALY = 0;
                    break;
                // This case falls through on purpose: when no drag is in progress, a position
                // update is handled exactly like a seek result.
                case MSG.MSG_ON_POSITION:
                    //拖动进度条时不刷新位置
                    if (isTouch) {
                        break;
                    }
                case MSG.MSG_ON_SEEK:
                    // A seek result ends any drag, so position updates move the thumb again from
                    // here on.
                    isTouch = false;
                    int iPosition = (int) msg.obj;
                    if (mSeekBarPlayViedo != null) {
                        mSeekBarPlayViedo.setProgress(iPosition);
                    }
                    // Milliseconds become whole seconds for the label; for example 65400 ms
                    // becomes 65 s, shown as "00:01:05".
                    int seconds = iPosition / 1000;
                    if (tvTimeNow != null) {
                        tvTimeNow.setText(getTime(seconds));
                    }
                    break;
                case MSG.MSG_ON_INIT:
                    // The duration is rounded down to whole seconds and then shortened by outTime.
                    // For example 125678 ms becomes 125000, then 122000, shown as 00:02:02.
                    // onPosition treats reaching this value as the end of the replay.
                    int duration = (msg.getData().getInt(DURATION) / 1000) * 1000;
                    duration = duration - outTime;
                    currentTotalPostion = duration;
                    mSeekBarPlayViedo.setMax(currentTotalPostion);
                    int seconds2 = duration / 1000;
                    ZnzLog.e("currentTotalPostion---->" + currentTotalPostion);
                    tvTimeTotal.setText(getTime(seconds2));
                    // A five-minute countdown starts each time playback initialises. When it
                    // finishes, isTimeOutLimit lets handleComment offer the rating popup on back.
                    timer = new CountDownTimer(300000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                        @Override
                        public void onFinish() {
                            isTimeOutLimit = true;
                        }
                    };
                    timer.start();
                    // Online replays start a background download once playback has initialised.
                    // Local playback skips this, and mInitParam is only built on the online path.
                    if (!isLocalLive) {
                        mInitParam.setDownload(true);
                        downloadInfoIniter.getVodObject(mInitParam);
                    }
                    break;
                case MSG.MSG_ON_STOP:
                    mDataManager.showToast("播放完成");
                    break;
                case MSG.MSG_ON_PAGE:
                    break;
                case MSG.MSG_ON_VIDEOSIZE:
                    break;
                case MSG.MSG_ON_AUDIOLEVEL:
                    break;
                case MSG.MSG_ON_ERROR:
                    int errCode = (int) msg.obj;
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
                            // After a seek error the player is rewound, released and dropped, so
                            // the next play click starts a fresh player from the beginning.
                            if (mGSOLPlayer != null) {
                                mGSOLPlayer.seekTo(0);
                                mGSOLPlayer.release();
                                mGSOLPlayer = null;
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private boolean isTimeOutLimit;
    private CountDownTimer timer;
    private Timer playTimer;

    @Override
    public void onInit(int result, boolean audioOnly, int sessionDuration, List<DocInfo> docList) {
        // Only the duration in the bundle is read by the handler; the document list rides along as
        // obj.
        Message msg = new Message();
        msg.what = MSG.MSG_ON_INIT;
        msg.obj = docList;
        Bundle data = new Bundle();
        data.putInt(DURATION, sessionDuration);
        msg.setData(data);
        myHandler.sendMessage(msg);
    }
    @Override
    public void onPlayStop() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_STOP, 0));
    }
    @Override
    public void onPageSize(int pageId, int width, int height) {
        GenseeLog.d(TAG, "onPage pos = " + pageId);
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAGE, pageId));
    }
    @Override
    public void onPosition(int iPosition) {
        GenseeLog.d(TAG, "onPosition pos = " + iPosition);
        KLog.e("onPosition position = "+iPosition);
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_POSITION, iPosition));
        // The position is stored directly in the callback, before the checks below. The view
        // changes they need go through myHandler or runOnUiThread.
        currentPostion = iPosition;
        if (isPause) {
            // Keeps a paused replay paused if the player reports movement away from the saved
            // pause point.
            if (pausePostion != currentPostion) {
                mGSOLPlayer.pause();
            }
        }
        // Reaching the trimmed total, which is outTime before the real end, counts as finished.
        // The replay is rewound to 0, paused and marked paused, and the play icon is restored on
        // the UI thread.
        if (currentTotalPostion > 0 && currentPostion >= currentTotalPostion) {
            runOnUiThread(() -> {
                mSeekBarPlayViedo.setProgress(0);
                mGSOLPlayer.seekTo(0);
                mGSOLPlayer.pause();
                isPause = true;
                llUp.setClickable(false);
                ivPlay.setImageResource(R.mipmap.bofang);
            });
        }
    }
    @Override
    public void onVideoSize(int position, int videoWidth, int videoHeight) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_VIDEOSIZE, 0));
    }

    @Override
    public void onSeek(int arg0) {
        ZnzLog.e("onSeek position---->" + arg0);
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_SEEK, arg0));
    }

    @Override
    public void onChat(List<ChatMsg> arg0) {
    }

    @Override
    public void onAudioLevel(int arg0) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_AUDIOLEVEL, arg0));
    }
    @Override
    public void onError(int arg0) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_ERROR, arg0));
    }
    @Override
    public void onPlayPause() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAUSE, 0));
    }
    @Override
    public void onPlayResume() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_RESUME, 0));
    }
    @Override
    public void onDocInfo(List<DocInfo> arg0) {

    }
    @Override
    public void onChatCensor(String arg0, String arg1) {
    }
    @Override
    public void onCaching(boolean b) {
    }
    @Override
    public void onVideoStart() {

    }
    /**
     * Milliseconds cut from the end of the session duration in MSG_ON_INIT.
     */
    private int outTime = 3000;

    @Override
    public void onBackPressed() {
        handleComment();

    }
    private void handleComment() {
        // Closes right away when there are no details or the item has already been rated (pj_id
        // not 0).
        if (bean == null || bean.getPj_id() != 0) {
            liveClose();
        } else if (isTimeOutLimit) {
            // Only type "2" items offer the rating popup, and only after the five-minute
            // countdown. The popup's type string decides whether the text in values[2] is sent.
            // The page closes whether the rating request succeeds or fails.
            if (bean.getType().equals("2")) {
                PopupWindowManager.getInstance(activity).showCommentGrade(tvTimeNow, activity, (type, values) -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "1");
                    params.put("bk_id", id);
                    params.put("live_score", values[0]);
                    params.put("live_guest_id_score", values[1]);
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    switch (type) {
                        case "评分和内容":
                            params.put("content", values[2]);
                            break;
                        case "评分":
                            break;
                    }
                    mModel.requestScoreLive(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("评论成功");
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
        } else {
            liveClose();
        }
    }

    private void liveClose() {
        // bean is cleared first, so onDLFinish, which checks it, writes nothing to the database
        // for download callbacks arriving after closing.
        bean = null;
        releaseVod();
        super.onBackPressed();
        finish();
    }

    /**
     * Releases the downloader, the info loaders and the player once: the back path and onDestroy
     * both come here, and the second call finds the downloader gone.
     */
    private void releaseVod() {
        if (mVodDownLoader == null) {
            return;
        }
        mVodDownLoader.release();
        mVodDownLoader = null;
        if (downloadInfoIniter != null) {
            downloadInfoIniter.shutdown();
        }
        if (playInfoIniter != null) {
            playInfoIniter.shutdown();
        }
        if (mGSOLPlayer != null) {
            // The player is stopped before it is released.
            mGSOLPlayer.stop();
        }
        if (mGSOLPlayer != null) {
            mGSOLPlayer.release();
        }
    }

    @SuppressLint("DefaultLocale")
    private String getTime(int seconds) {
        return String.format("%02d", seconds / 3600) + ":" +
                String.format("%02d", seconds % 3600 / 60) + ":" +
                String.format("%02d", seconds % 3600 % 60);
    }

    private void download(String downVodId) {
        // The downloader is told to continue with the next queued item. The result code is only
        // logged and never shown to the user, and codes outside 0 to 6 are ignored.
        mVodDownLoader.setAutoDownloadNext(true);
        //调用downLoad接口开始下载
        int code = mVodDownLoader.download(downVodId);
        switch (code) {
            case 0:
                KLog.e("DownLoad---->" + "下载开始");
                break;
            case 1: //已在下载列表中
                KLog.e("DownLoad---->" + "录制件已在下载队列中");
                break;
            case 2: //当前已有下载任务。目前的机制是单任务下载
                KLog.e("DownLoad---->" + "当前已有下载任务 。目前的机制是单任务下载");
                break;
            case 3: //sd卡异常
                KLog.e("DownLoad---->" + "SD卡异常");
                break;
            case 4: //目标不存在
                KLog.e("DownLoad---->" + "目标不存在");
                break;
            case 5: //传入参数为空
                KLog.e("DownLoad---->" + "传入参数为空");
                break;
            case 6: //下载地址为空
                KLog.e("DownLoad---->" + "下载地址为空");
                break;
        }
    }
    @Override
    public void onDLFinish(String downLoadId, String localPath) {
        GenseeLog.i(TAG, "onDLFinish downLoadId = " + downLoadId);
        if (bean != null) {
            bean.setLocal_path(localPath);
            bean.setDownload_id(downLoadId);
            bean.setDownload_state("1");
            KLog.e("DownLoadId---->" + downLoadId);
            KLog.e("DownLoad---->" + "下载完成");
            DbManagerVod.getInstance(activity).addSingleToDB(bean);
        }
    }
    @Override
    public void onDLPosition(String downLoadId, int position) {
        // Download progress is only logged; the runnable posted to mHandler is empty.
        GenseeLog.i(TAG, "onDLPosition downLoadId = " + downLoadId + " percent = " + position);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    String localPath;

    private boolean handleLoaclExist() {
        // The first row whose id matches decides the result. localPath is set even when blank, and
        // the method then returns false. With no match, localPath keeps its earlier value.
        List<LiveBean> list = DbManagerVod.getInstance(activity).queryListFromDB();
        for (LiveBean liveBean : list) {
            if (liveBean.getId().equals(id)) {
                localPath = liveBean.getLocal_path();
                return !StringUtil.isBlank(localPath);
            }
        }
        return false;
    }
    @Override
    public void onDLPrepare(String downLoadId) {
        GenseeLog.i(TAG, "onDLPrepare downLoadId = " + downLoadId);
        bean.setDownload_id(downLoadId);
        bean.setDownload_state("0");
        KLog.e("DownLoadId---->" + downLoadId);
        KLog.e("DownLoad---->" + "下载开始");
        DbManagerVod.getInstance(activity).addSingleToDB(bean);
    }
    @Override
    public void onDLStart(String downLoadId) {
        GenseeLog.i(TAG, "onDLStart downLoadId = " + downLoadId);
        mHandler.sendEmptyMessage(RESULT.DOWNLOAD_START);
    }
    @Override
    public void onDLStop(String downLoadId) {
        GenseeLog.i(TAG, "onDLStop downLoadId = " + downLoadId);
        mHandler.sendEmptyMessage(RESULT.DOWNLOAD_STOP);
    }
    @Override
    public void onDLError(String downLoadId, int errorCode) {
        GenseeLog.i(TAG, "onDLError downLoadId = " + downLoadId + " errorCode = " + errorCode);
        mHandler.sendEmptyMessage(RESULT.DOWNLOAD_ERROR);
    }

    final void handlePrepareLive() {
        // Unlocks the buttons in onViewClicked. A saved file is played directly; otherwise the
        // replay parameters are fetched and handed to the play initer.
        isJoined = true;
        if (!StringUtil.isBlank(localPath)) {
            // Works only when there is no player yet, so repeated calls, such as after a payment,
            // do not create a second one.
            if (mGSOLPlayer == null) {
                isNoVod = false;
                mGSOLPlayer = new VODPlayer();
                //设置vodView服务对象
                mGSOLPlayer.setGSVideoView(mGSVideoView);
                playTimer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            mGSOLPlayer.play(localPath, VodDetailActivity.this, "", false);
                            llUp.setClickable(true);
                            ivPlay.setImageResource(R.mipmap.zanting);
                        });
                    }
                };
                // The player starts 500 ms later on the Timer's thread, then moves to the UI
                // thread to call play and change the views.
                playTimer.schedule(task, 500);
            }
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", mDataManager.readTempData("user_id"));
            params.put("live_id", id);
            mModel.requestLiveParams(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    LiveParamsBean liveParamsBean = JSONObject.parseObject(responseObject.toString(), LiveParamsBean.class);
                    String domain = liveParamsBean.getDomain();
                    String nickName = mDataManager.readTempData("name");
                    String joinPwd = liveParamsBean.getBack_pwd();
                    // A blank back id means there is no replay yet, so isNoVod blocks playback.
                    if (!StringUtil.isBlank(liveParamsBean.getBack_id())) {
                        mInitParam = new InitParam();
                        mInitParam.setDomain(domain);
                        mInitParam.setLiveId(liveParamsBean.getBack_id());
                        // The stored name is used as nickname, or the stored mobile number when
                        // the name is blank.
                        if (!StringUtil.isBlank(nickName)) {
                            mInitParam.setNickName(nickName);
                        } else {
                            mInitParam.setNickName(mDataManager.readTempData("mobile"));
                        }
                        // The service user id is the stored user_id plus 1000000000.
                        mInitParam.setUserId(1000000000L + StringUtil.stringToLong(mDataManager.readTempData("user_id")));
                        mInitParam.setJoinPwd(joinPwd);
                        mInitParam.setServiceType(ServiceType.WEBCAST);
                        // Starts the lookup whose result reaches mHandler as
                        // ON_GET_VODOBJ_FOR_PLAY.
                        playInfoIniter.getVodObject(mInitParam);
                    } else {
                        isNoVod = true;
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On "成功", and only when currentOrderCode is not blank, the order is marked paid with
            // pay_type "3". The app then posts an EventList with flag 1280 and the bean, and
            // prepares playback. "取消" and "失败" do nothing.
            String status = intent.getStringExtra("ALIPAY_STATUS");
            switch (status) {
                case "成功":
                    if (!StringUtil.isBlank(currentOrderCode)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("order_code", currentOrderCode);
                        params.put("state", "1");
                        params.put("pay_type", "3");
                        userModel.requestChagePayStatus(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("报名成功");
                                EventBus.getDefault().post(new EventList<LiveBean>(1280, bean));
                                handlePrepareLive();
                            }
                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                    break;
                case "取消":
                case "失败":
                    break;
            }
        }
    };
    private boolean isJoined;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
        IntentFilter aliFilter = new IntentFilter();
        aliFilter.addAction("ALIPAY_ACTION_0x222");
        context.registerReceiver(receiver, aliFilter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
        // The countdown and the delayed-play timer are cancelled before release, so neither fires
        // on a released player.
        if (null != timer) {
            timer.cancel();
        }
        if (null != playTimer) {
            playTimer.cancel();
        }
        releaseVod();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPay event) {
        // Flag 1024 follows the same steps as the payment broadcast, with pay_type "2" in place of
        // "3".
        switch (event.getFlag()) {
            case 1024:
                if (!StringUtil.isBlank(currentOrderCode)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("order_code", currentOrderCode);
                    params.put("state", "1");
                    params.put("pay_type", "2");
                    userModel.requestChagePayStatus(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("报名成功");
                            EventBus.getDefault().post(new EventList<LiveBean>(1280, bean));
                            handlePrepareLive();
                        }
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
                break;
        }
    }

    final void handleIfJoin() {
        // The dialog cannot be cancelled by tapping outside it. "取消" finishes the page, and "确定"
        // signs up, then fetches the replay parameters just as the online branch of
        // handlePrepareLive does. A failed sign-up closes the page through liveClose.
        new UIAlertDialog(activity).builder().setCancelable(false).setMsg(getString(R.string.live_apply_remind)).setNegativeButton("取消", v -> {
            finish();
        }).setPositiveButton("确定", v -> {
            Map<String, String> params2 = new HashMap<>();
            params2.put("live_id", bean.getId());
            params2.put("user_id", mDataManager.readTempData("user_id"));
            params2.put("org_id", mDataManager.readTempData("org_id"));
            mModel.requestLiveApply(params2, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("live_id", id);
                    mModel.requestLiveParams(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            LiveParamsBean liveParamsBean = JSONObject.parseObject(responseObject.toString(), LiveParamsBean.class);
                            String domain = liveParamsBean.getDomain();
                            String nickName = mDataManager.readTempData("name");
                            String joinPwd = liveParamsBean.getBack_pwd();
                            if (StringUtil.isBlank(liveParamsBean.getBack_id())) {
                                isNoVod = true;
                            } else {
                                mInitParam = new InitParam();
                                mInitParam.setDomain(domain);
                                mInitParam.setLiveId(liveParamsBean.getBack_id());
                                if (!StringUtil.isBlank(nickName)) {
                                    mInitParam.setNickName(nickName);
                                } else {
                                    mInitParam.setNickName(mDataManager.readTempData("mobile"));
                                }
                                mInitParam.setUserId(1000000000L + StringUtil.stringToLong(mDataManager.readTempData("user_id")));
                                mInitParam.setJoinPwd(joinPwd);
                                mInitParam.setServiceType(ServiceType.WEBCAST);
                                playInfoIniter.getVodObject(mInitParam);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });

                    // The parameters request above is already under way, whatever state is
                    // returned. The success toast appears unless state is "0".
                    if (responseObject.getString("state") == null || !responseObject.getString("state").equals("0")) {
                        mDataManager.showToast("报名成功");
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    liveClose();
                }
            });
        }).show();
    }
}

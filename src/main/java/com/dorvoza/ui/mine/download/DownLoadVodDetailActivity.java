/*
 * Plays a downloaded recording from its local path with a VODPlayer that draws into GSVideoView,
 * and shows the recording's name, image and a single detail tab. initializeVariate reads the
 * LiveBean from the intent. initializeView builds the tab, widens the seek bar's touch area and
 * starts playback after 500 ms. Player callbacks are turned into MSG codes and sent to myHandler,
 * which updates the seek bar, time labels and pause flag. The skip, play/pause and end-of-playback
 * logic share currentPostion, currentTotalPostion, isPause, pausePostion and VIEDOPAUSEPALY.
 */
package com.dorvoza.ui.mine.download;

import android.graphics.Rect;
import android.os.Bundle;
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

import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.media.VODPlayer;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSVideoView;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.live.road.RoadIntroFragment;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DownLoadVodDetailActivity extends BaseActivity<LiveModel> implements VODPlayer.OnVodPlayListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Read from the "bean" extra. initializeView and both play calls dereference it without a null
     * check, so the intent must carry that extra.
     */
    LiveBean bean;

    @Override
    protected int[] getLayoutResource() {
        // Keeps the screen on while this window is shown, so the display does not sleep during
        // playback.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return new int[]{R.layout.act_vod_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        if (getIntent().hasExtra("bean")) {
            bean = (LiveBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setSwipeBackEnable(false);
        // The back arrow goes through onBackPressed, so the player is stopped and released before
        // the activity closes.
        llNavLeft.setOnClickListener(v -> onBackPressed());
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // This overrides the white color set on the line above: 0 is fully transparent ARGB, so
        // the expanded title is not visible.
        collapsBarLayout.setExpandedTitleColor(0);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
        });
        llNavRight.setVisibility(View.GONE);
    }

    @Override
    protected void initializeView() {
        mSeekBarPlayViedo.setOnSeekBarChangeListener(this);
        // Widens the seek bar's touch target. Touches on the container near the bar are re-aimed
        // at the bar.
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekRect = new Rect();
                mSeekBarPlayViedo.getHitRect(seekRect);
                // Accepts touches from 100 px above the bar's hit rect to 100 px below it. For
                // example, top 500 and bottom 540 accept y from 400 to 640.
                if (event.getY() >= (seekRect.top - 100) && event.getY() <= (seekRect.bottom + 100)) {
                    // y is pinned to the bar's vertical center. x becomes bar-local and is clamped
                    // to 0..width: with left 40 and width 600, a touch at x 20 gives 0 and one at
                    // 700 gives 600.
                    float y = seekRect.top + (seekRect.height() / 2);
                    float x = event.getX() - seekRect.left;
                    if (x < 0)
                        x = 0;
                    else if (x > seekRect.width())
                        x = seekRect.width();
                    // The new event keeps the original times and action, so a drag on the
                    // container behaves like a drag on the bar.
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    return mSeekBarPlayViedo.onTouchEvent(me);
                } else {
                    // Outside the band the container does not consume the touch.
                    return false;
                }
            }
        });
        mDataManager.setValueToView(tvName, bean.getSubject());
        ivImage.loadLiveImage(bean.getLive_img_path());
        // Both lists are cleared first, so running this again does not add a second "详情" tab.
        tabNames.clear();
        fragmentList.clear();
        tabNames.add("详情");
        fragmentList.add(RoadIntroFragment.newInstance(bean));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });
        // There is only one tab, so the tab strip is hidden and the pager shows the detail
        // fragment alone.
        commonTabLayout.setVisibility(View.GONE);
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // This guard stops a second player from being created if initializeView runs while one
        // already exists.
        if (mGSOLPlayer == null) {
            mGSOLPlayer = new VODPlayer();
            mGSOLPlayer.setGSVideoView(mGSVideoView);

            // The TimerTask runs on the Timer's thread, so play and the icon change are moved to
            // the UI thread. The icon R.mipmap.zanting is the one onViewClicked shows while
            // playing.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        mGSOLPlayer.play(bean.getLocal_path(), DownLoadVodDetailActivity.this, "", false);
                        ivPlay.setImageResource(R.mipmap.zanting);
                    });

                }
            }, 500);
        }
    }

    @Override
    protected void loadDataFromServer() {
    }

    /**
     * These lists are parallel: tabNames[i] is the title of fragmentList[i] in ViewPageAdapter.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    @Override
    protected void onNetworkDisConnected() {
        // The null check covers the case where this callback arrives while llNetworkStatus is not
        // bound.
        if (llNetworkStatus != null)
            llNetworkStatus.setVisibility(View.GONE);
    }

    @Override
    public void onPosition(int position) {
        GenseeLog.d(TAG, "onPosition pos = " + position);
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_POSITION, position));
        currentPostion = position;
        // While paused, any reported position other than the one saved at pause makes the player
        // pause again.
        if(isPause&&pausePostion!=currentPostion){
            mGSOLPlayer.pause();
        }
        // currentTotalPostion stays 0 until MSG_ON_INIT is handled, so the end check is skipped
        // before then. Because outTime is subtracted, playback resets to 0 and pauses 3 s before
        // the reported duration.
        if(currentTotalPostion>0&&currentPostion>=currentTotalPostion){
            runOnUiThread(() -> {
                mSeekBarPlayViedo.setProgress(0);
                mGSOLPlayer.seekTo(0);
                mGSOLPlayer.pause();
                isPause = true;
                ivPlay.setImageResource(R.mipmap.bofang);
            });
        }
    }

    /**
     * A Handler created without a Looper uses the looper of the thread that constructs the
     * activity. Every UI update from player callbacks runs on that thread.
     */
    protected Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG.MSG_ON_STOP: // 结束
                    mDataManager.showToast("播放完成");
                    break;
                // VIEDOPAUSEPALY follows the player's own pause/resume callbacks: 1 means paused
                // and 0 means playing. The ivPlay click decides what to do from it.
                case MSG.MSG_ON_PAUSE:
                    VIEDOPAUSEPALY = 1;
                    break;
                case MSG.MSG_ON_RESUME:
                    VIEDOPAUSEPALY = 0;
                    break;
                // With no break, MSG_ON_POSITION falls through into MSG_ON_SEEK's update. While
                // the bar is being dragged it returns early, which also skips super.handleMessage.
                case MSG.MSG_ON_POSITION: // 进度
                    // 拖动SeekBar时不更新进度
                    if (isTouch)
                        return;
                case MSG.MSG_ON_SEEK:
                    // isTouch is set in onStartTrackingTouch and cleared only here, so a drag
                    // suppresses position updates until a seek or position message reaches this
                    // branch.
                    isTouch = false;
                    int position = (int) msg.obj;
                    if (mSeekBarPlayViedo != null)
                        mSeekBarPlayViedo.setProgress(position);
                    // Positions arrive in milliseconds; the label shows whole seconds.
                    int pos = position / 1000;
                    if (tvTimeNow != null)
                        tvTimeNow.setText(getTime(pos));
                    break;
                case MSG.MSG_ON_INIT:
                    // The duration is truncated to whole seconds and outTime is taken off: 125400
                    // becomes 125000, then 122000, which is the seek bar's max. A duration under 3
                    // s gives a negative total, which onPosition's >0 check treats as not yet
                    // known.
                    int duration = msg.getData().getInt("DURATION");
                    duration=((duration/1000)*1000)-outTime;
                    currentTotalPostion=duration;
                    mSeekBarPlayViedo.setMax(currentTotalPostion);
                    int max = duration / 1000;
                    tvTimeTotal.setText(getTime(max));
                    break;
                case MSG.MSG_ON_VIDEOSIZE:
                    break;
                case MSG.MSG_ON_PAGE:
                    int showing = (int) msg.obj;
                    break;
                // Error code 5 also resets progress, releases the player and nulls the field, so
                // the next ivPlay click builds a fresh player.
                case MSG.MSG_ON_ERROR: {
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
                            if (mSeekBarPlayViedo != null)
                                mSeekBarPlayViedo.setProgress(0);
                            if (mGSOLPlayer != null) {
                                mGSOLPlayer.seekTo(0);
                                mGSOLPlayer.release();
                                mGSOLPlayer = null;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * SeekBar是否拖
     **/
    private boolean isTouch;
    /**
     * 播放是否暂停
     **/
    private int VIEDOPAUSEPALY;
    /**
     * 播放是否暂停
     **/
    private boolean isPause;
    /**
     * Both values are in milliseconds. currentTotalPostion is already trimmed by outTime.
     */
    private int currentPostion,currentTotalPostion;
    /**
     * Snapshot of currentPostion taken when the user pauses; onPosition compares against it.
     */
    private int pausePostion;
    /**
     * Milliseconds trimmed from the reported duration in MSG_ON_INIT.
     */
    private int outTime=3000;
    @OnClick({R.id.ivUp, R.id.ivPlay, R.id.ivDown,R.id.tvOpen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUp:
                if (mGSOLPlayer == null)
                    break;
                // Rewinds 10 s, clamped at 0: from 7000 the target is -3000, so it seeks to 0.
                int upTo = currentPostion - 10000;
                if(upTo>=0){
                    mGSOLPlayer.seekTo(upTo);
                    mSeekBarPlayViedo.setProgress(upTo);
                }else {
                    mGSOLPlayer.seekTo(0);
                    mSeekBarPlayViedo.setProgress(0);
                }
                break;
            case R.id.ivPlay:
                // Without a player (for example after error 5), a click creates one and starts
                // playing. It returns without touching the pause flags.
                if (mGSOLPlayer == null) {
                    mGSOLPlayer = new VODPlayer();
                    mGSOLPlayer.setGSVideoView(mGSVideoView);
                    mGSOLPlayer.play(bean.getLocal_path(), DownLoadVodDetailActivity.this, "", false);
                    ivPlay.setImageResource(R.mipmap.zanting);
                    return;
                }

                // VIEDOPAUSEPALY starts at 0, so the first click pauses. The flag changes only
                // when the player confirms, while isPause and pausePostion change immediately.
                if (VIEDOPAUSEPALY == 0) {
                    mGSOLPlayer.pause();
                    isPause=true;
                    pausePostion=currentPostion;
                    ivPlay.setImageResource(R.mipmap.bofang);
                }else if(VIEDOPAUSEPALY == 1){
                    mGSOLPlayer.resume();
                    isPause=false;
                    ivPlay.setImageResource(R.mipmap.zanting);
                }
                break;
            case R.id.ivDown:
                // Skips ahead 10 s only if the target stays within the trimmed total. With a total
                // of 122000 and a current position of 115000, the target 125000 is ignored.
                int downTo = currentPostion + 10000;
                if(mGSOLPlayer!=null&&downTo<=currentTotalPostion){
                    mGSOLPlayer.seekTo(downTo);
                    mSeekBarPlayViedo.setProgress(downTo);
                }
                break;
            case R.id.tvOpen:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks a drag so MSG_ON_POSITION stops moving the bar under the user's finger.
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the position where the drag ended. isTouch stays set until the player's onSeek
        // reply clears it.
        if (mGSOLPlayer != null) {
            int pos = seekBar.getProgress();
            GenseeLog.d(TAG, "onStopTrackingTouch pos = " + pos);
            mGSOLPlayer.seekTo(pos);
        }
    }

    @Override
    public void onBackPressed() {
        // Stops and then releases the player. The field keeps its reference afterward.
        if (mGSOLPlayer != null) {
            mGSOLPlayer.stop();
        }

        if (mGSOLPlayer != null) {
            mGSOLPlayer.release();
        }
        super.onBackPressed();
    }

    /**
     * Formats seconds as HH:MM:SS, for example 3725 gives 01:02:05. %02d sets only a minimum
     * width, so 360000 gives 100:00:00.
     */
    private String getTime(int time) {
        return String.format("%02d", time / 3600) + ":" + String.format("%02d", time % 3600 / 60) + ":" + String.format("%02d", time % 3600 % 60);
    }

    @Override
    public void onInit(int res, boolean hasVideo, int duration, List<DocInfo> arrayList) {
        Message msg = new Message();
        msg.what = MSG.MSG_ON_INIT;
        msg.obj = arrayList;
        Bundle bundle = new Bundle();
        bundle.putInt("DURATION", duration);
        msg.setData(bundle);
        myHandler.sendMessage(msg);
    }

    @Override
    public void onDocInfo(List<DocInfo> arrayList) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onChat(List<ChatMsg> arrayList) {

    }

    @Override
    public void onPlayStop() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_STOP, 0));
    }

    @Override
    public void onChatCensor(String s, String s1) {

    }

    @Override
    public void onVideoSize(int width, int height, int degree) {
        // MSG_ON_VIDEOSIZE has an empty case, so this message changes nothing.
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_VIDEOSIZE, 0));
    }

    @Override
    public void onPageSize(int index, int width, int height) {
        GenseeLog.d(TAG, "onPage pos = " + index);
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAGE, index));
    }

    @Override
    public void onSeek(int pos) {
        // The seek reply goes through the same update path as position messages and ends drag
        // suppression.
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_SEEK, pos));
    }

    @Override
    public void onAudioLevel(int level) {
        // myHandler has no case for MSG_ON_AUDIOLEVEL, so it falls to default.
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_AUDIOLEVEL, level));
    }

    @Override
    public void onCaching(boolean b) {

    }

    @Override
    public void onError(int errorCode) {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_ERROR, errorCode));
    }

    @Override
    public void onPlayPause() {
        // The paused state is recorded through the handler, so VIEDOPAUSEPALY changes on the
        // handler's thread.
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_PAUSE, 0));

    }

    @Override
    public void onPlayResume() {
        myHandler.sendMessage(myHandler.obtainMessage(MSG.MSG_ON_RESUME, 0));
    }

    /**
     * These fields are filled by DownLoadVodDetailActivity$$ViewBinder and nulled in its unbind.
     * They need package access so that class can assign them.
     */
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.ivNavRight2)
    ImageView ivNavRight2;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.ivUp)
    ImageView ivUp;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind(R.id.ivDown)
    ImageView ivDown;
    @Bind(R.id.tvTimeNow)
    TextView tvTimeNow;
    @Bind(R.id.tvTimeTotal)
    TextView tvTimeTotal;
    @Bind(R.id.gsvideoview)
    GSVideoView mGSVideoView;
    @Bind(R.id.mSeekBarPlayViedo)
    SeekBar mSeekBarPlayViedo;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvOpen)
    TextView tvOpen;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    private static final String DURATION = "DURATION";

    /**
     * Shared by the clicks, the seek bar and the player callbacks. It is null until initializeView
     * runs and again after error 5.
     */
    VODPlayer mGSOLPlayer;

    /**
     * Codes sent to myHandler. Only the case order in handleMessage matters, because
     * MSG_ON_POSITION falls into MSG_ON_SEEK.
     */
    interface MSG {
        int MSG_ON_STOP = 2;
        int MSG_ON_POSITION = 3;
        int MSG_ON_INIT = 1;
        int MSG_ON_VIDEOSIZE = 4;
        int MSG_ON_PAGE = 5;
        int MSG_ON_SEEK = 6;
        int MSG_ON_AUDIOLEVEL = 7;
        int MSG_ON_ERROR = 8;
        int MSG_ON_PAUSE = 9;
        int MSG_ON_RESUME = 10;

    }
}

/*
 * Shows the user's own live page: a collapsing header with avatar, blurred background, name, tags
 * and score, a row menu, and two tabbed list fragments. The header is filled from an intent bean
 * and again from the mine-info request. The nav button toggles an edit mode through EventBus. The
 * "my live room" row posts a refresh, waits one second, then scans the static liveBeanList for a
 * live in state "1" starting within ten minutes of now. The activity receives a live id through
 * EventGoto, which the score view uses to open the score page.
 */
package com.dorvoza.ui.mine.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventGoto;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.livetys.manager.LiveAddActivity;
import com.dorvoza.ui.live.vod.VodListFragment;
import com.dorvoza.ui.live.meeting.MeetingListFragment;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.BitmapUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.utils.TimeUtils;
import com.znz.compass.znzlibray.views.blur.FastBlur;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.row_view.ZnzRowDescription;
import com.znz.compass.znzlibray.views.row_view.ZnzRowGroupView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

/**
 * 描述：我的直播页面
 * 内部通过viewpager和fragment展示路演直播和电话会议两个列表
 */
public class MineLiveActivity extends BaseActivity<UserModel> {

    /**
     * Public and static, so it outlives any one instance. This class only reads it and empties it
     * in onDestroy.
     */
    public static List<LiveBean> liveBeanList = new ArrayList<>();

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.ivBlur)
    ImageView ivBlur;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvScore)
    TextView tvScore;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvTag2)
    TextView tvTag2;
    @Bind(R.id.tvNavRight)
    TextView tvNavRight;
    /**
     * Rows shown by commonRowGroup, built once in initializeView.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList;

    /**
     * viewpager和fragment相关
     */
    private List<String> tabNames = new ArrayList<>();
    /**
     * Parallel to tabNames: the tab title at index i belongs to the fragment at index i, so both
     * lists must be added to in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null unless the intent carried "bean" or the mine-info request has succeeded, which replaces
     * it.
     */
    private UserBean bean;
    /**
     * Set only by an EventGoto with flag 768; the score click does nothing while this is blank.
     */
    private String liveId;
    /**
     * Tracks whether the nav button has been tapped an odd number of times, which drives its
     * label.
     */
    private boolean isEdit;
    /**
     * Kept so a new tap on the live-room row, or onDestroy, can cancel a pending one-second check.
     */
    private Subscription liveTimerSubscription;

    /**
     * 加载布局文件
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_live, 1};
    }

    /**
     * 创建实体管理类对应的model
     * 获取意图传过来的参数
     */
    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);

        // Without this extra, bean stays null and initializeView leaves the header empty.
        if (getIntent().hasExtra("bean"))
            bean = (UserBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * 初始化导航栏
     */
    @Override
    protected void initializeNavigation() {
        llNavLeft.setOnClickListener(v -> {
            finish();
        });
        llNavRight.setOnClickListener(v -> {
            //通过eventbus通知fragment切换编辑模式
            EventBus.getDefault().post(new EventRefresh<>(549));
            // Trace: the first tap (isEdit false) shows "完成" and collapses the bar, and the flag
            // becomes true; the second tap shows "管理" and flips it back. The event is posted on
            // every tap, before the check.
            if (!isEdit) {//如果还没有开启编辑模式，则收起appbar并将文字换成完成
                tvNavRight.setText("完成");
                appBarLayout.setExpanded(false);
            } else {//如果已经开启编辑模式，则退出编辑模式并将文字换成管理
                tvNavRight.setText("管理");
            }
            isEdit = !isEdit;
        });
        navTitle.setText("我的直播");
        collapsBarLayout.setTitle("");//设置title为EXPANDED
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));//设置收缩后Toolbar上字体的颜色
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // This later call overrides the white expanded color set just above, so the expanded title
        // is transparent.
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        //appbarLayout滑动回调监听
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when fully expanded and goes down to minus the scroll range.
            // With a range of 300, an offset of -300 gives 300 >= 300, so the collapsed branch
            // runs; -299 keeps the expanded branch.
            if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange())) {
                //完全收缩后展示导航栏和导航栏背景色
                navTitle.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(mDataManager.getColor(R.color.nav_backgroud));
            } else {
                //展开状态下隐藏导航栏和导航栏背景色
                navTitle.setVisibility(View.INVISIBLE);
                toolbar.setBackgroundColor(mDataManager.getColor(R.color.trans));
            }
        });
    }

    /**
     * 根据bean的数据动态填充页面内容
     */
    @Override
    protected void initializeView() {
        // The header fields are filled only when bean exists; the tabs and rows below are built
        // either way.
        if (bean != null) {
            ivUserHeader.loadHeaderImage(bean.getHead_img(), false);
            mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName());
            DorvozaUtils.setTagValue(activity, tvTag1, tvTag2, bean);
            //通过glide加载头像缓存并将头像处理成高斯模糊后设置到ivBlur作为背景图
            if (!StringUtil.isBlank(bean.getHead_img()))
                Glide.with(activity).load(bean.getHead_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Downloaded avatars are blurred with radius 25; the bundled default
                        // drawable in the else branch uses 8.
                        ivBlur.setImageBitmap(FastBlur.doBlur(resource, 25, false));
                    }
                });
            else
                ivBlur.setImageBitmap(FastBlur.doBlur(BitmapUtil.getResourceBitmap(activity, R.drawable.dfthead2), 8, false));
        }

        /**
         * 将TabLayout和ViewPager关联起来并设置viewpager的数据适配器
         */
        tabNames.add("路演直播");
        tabNames.add("电话会议");
        fragmentList.add(VodListFragment.newInstance("我的直播"));
        fragmentList.add(MeetingListFragment.newInstance("我的直播"));

        // The adapter takes both parallel lists, and setupWithViewPager then creates one tab per
        // adapter page.
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        /**
         * 根据ZnzRowDescription数据动态填充设置填充rowGroup
         */
        rowDescriptionList = new ArrayList();
        // A single Bundle is captured by all four row listeners, so keys written by one click
        // ("id", "from") are still present in it when another row opens an activity.
        Bundle bundle = new Bundle();
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的直播间")
                .withIconResId(R.mipmap.wodezhibojian)
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    //通过eventbus通知fragment进行数据刷新
                    EventBus.getDefault().post(new EventRefresh<>(548));
                    // The progress dialog stays up until the delayed check below hides it.
                    showPd();
                    // Cancelling the earlier timer means rapid taps lead to only one check, one
                    // second after the last tap.
                    if (liveTimerSubscription != null)
                        liveTimerSubscription.unsubscribe();
                    // Observable.timer emits on a background scheduler, so the work is moved to
                    // the UI thread with runOnUiThread before touching dialogs, toasts or
                    // navigation.
                    liveTimerSubscription = Observable.timer(1, TimeUnit.SECONDS).subscribe((aLong) -> {
                        runOnUiThread(() -> {
                            hidePd();
                            if (liveBeanList.isEmpty())
                                mDataManager.showToast("请先创建路演或者电话会议");
                            else {//如果liveBeanList中没有数据则提示先创建路演或者电话会议，
                                // 否则获取符合条件的最近的直播间id进入
                                String id = getRecentLiveId();
                                // A blank id covers both cases where getRecentLiveId finds
                                // nothing: no live in the time window, and a matching live that
                                // has a dialing number.
                                if (!StringUtil.isBlank(id)) {
                                    bundle.putString("id", id);
                                    gotoActivity(LiveDetailAct.class, bundle);
                                } else {
                                    mDataManager.showToast("您在最近的10分钟之内没有路演或者电话会议");
                                }
                            }
                        });
                    });
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("添加路演")
                .withIconResId(R.mipmap.tianjialuyan)
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("from", "添加路演");
                    gotoActivity(LiveAddActivity.class, bundle);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("添加电话会议")
                .withIconResId(R.mipmap.tianjiadianhuahuiyi)
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("from", "添加会议");
                    gotoActivity(LiveAddActivity.class, bundle);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("粉丝分组")
                .withIconResId(R.mipmap.fensifenzu)
                .withEnableArraw(true)
                .withEnableLongLine(true)
                .withOnClickListener(view -> {
                    //进入粉丝分组页面
                    gotoActivity(FansGroupActivity.class);
                })
                .build());
        // Hands the four rows to the group view, which draws them in list order.
        commonRowGroup.setRowDataList(rowDescriptionList);
    }

    /**
     * 获取最近的直播间id
     * 遍历路演和会议直播间列表，找到第一个state为1且开始时间在当前时间前后10分钟之内的直播间，
     * 若它是路演直播则返回其id，否则返回null
     */
    private String getRecentLiveId() {
        // Scans in list order and stops at the first live whose state is "1" and whose start time
        // is in the window. Its id is returned only if its dialing number is blank; otherwise the
        // loop still breaks and null comes back, so later roadshow entries are never checked.
        String id = null;
        for (LiveBean bean : liveBeanList) {
            if (bean.getState().equals("1") && handleIfTimeLimit(bean.getStartTime())) {
                if (StringUtil.isBlank(bean.getDialing_number()))//是路演直播
                    id = bean.getId();
                break;
            }
        }
        return id;
    }

    /**
     * 判断当前时间和startTime的对比是否在前后10分钟时间段
     */
    private boolean handleIfTimeLimit(String startTime) {
        //得到开始时间的毫秒值，格式化时间的格式必须和字符串时间格式一致
        long maxLimit = TimeUtils.getNowTimeMills() + 10 * 60 * 1000;
        long minLimit = TimeUtils.getNowTimeMills() - 10 * 60 * 1000;
        // Stays 0 if parsing fails, which is far below minLimit, so an unparseable start time is
        // treated as out of the window.
        long startTimes = 0;
        // The pattern must match the server's start time string exactly, or parse throws and the
        // default of 0 is used.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(startTime);
            startTimes = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The window is now ± 600000 ms, bounds included: a start 9 minutes ago or 9 minutes ahead
        // passes, one 11 minutes ahead fails.
        if (minLimit <= startTimes && startTimes <= maxLimit)
            return true;
        else
            return false;
    }

    /**
     * 加载接口数据
     */
    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        //把本地保存的用户id赋值给user_id参数
        params.put("user_id", mDataManager.readTempData("user_id"));
        // The user id comes from locally saved data under "user_id". On success the header is
        // filled again and the score is also set, which initializeView does not do.
        mModel.requestMineInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The bean is parsed from the listener's responseObject, not from the
                // responseOriginal argument, and replaces any bean taken from the intent.
                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                ivUserHeader.loadHeaderImage(bean.getHead_img(), false);
                mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName());
                DorvozaUtils.setTagValue(activity, tvTag1, tvTag2, bean);
                //赋值用户评分
                if (StringUtil.isBlank(bean.getScore()))
                    tvScore.setText("评分：暂无评分");
                else
                    mDataManager.setValueToView(tvScore, "评分：" + bean.getScore() + "分");
                //通过glide加载头像缓存并将头像处理成高斯模糊后设置到ivBlur作为背景图
                if (!StringUtil.isBlank(bean.getHead_img()))
                    Glide.with((Activity) activity).load(bean.getHead_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Same blur rule as initializeView: radius 25 for the downloaded
                            // avatar, 8 for the default drawable.
                            ivBlur.setImageBitmap(FastBlur.doBlur(resource, 25, false));
                        }
                    });
                else
                    ivBlur.setImageBitmap(FastBlur.doBlur(BitmapUtil.getResourceBitmap(activity, R.drawable.dfthead2), 8, false));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * 实例化butterknife注解，注册eventbus
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @Bind fields are set only after this line.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive EventGoto posts; it is undone in onDestroy.
        EventManager.register(this);
    }

    /**
     * 本页面被注销，解注册eventbus，清空liveBeanList中保存的数据
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Cancels a pending live-room check so it cannot run against a destroyed activity.
        if (liveTimerSubscription != null)
            liveTimerSubscription.unsubscribe();
        // Emptying the shared static list means the next instance starts with no lives, and its
        // live-room check shows the "create first" toast until the list is filled again.
        liveBeanList.clear();
    }

    /**
     * eventbus观察回调事件，保存直播间id用于查看评分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGoto eventGoto) {
        // Other flags are ignored; a later event with flag 768 replaces the stored id.
        if (eventGoto.getFlag() == 768)
            liveId = eventGoto.getValue();
    }

    /**
     * 评分和头像点击回调
     */
    @OnClick({R.id.tvScore, R.id.ivUserHeader})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvScore:
                // The score page opens only after a live id has arrived through onMessageEvent;
                // before that, the tap does nothing.
                if (!StringUtil.isBlank(liveId)) {
                    bundle.putString("id", liveId);
                    gotoActivity(LiveScoreActivity.class, bundle);
                }
                break;
            // Avatar taps reach here through the binder but have no action.
            case R.id.ivUserHeader:
                break;
        }
    }

}

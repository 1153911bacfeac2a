/*
 * Shows a user's profile header above two tabbed live lists and a menu of live actions. Profile
 * data can arrive as a "bean" intent extra, which initializeView draws. It is drawn again,
 * together with the score, when loadDataFromServer's user-info request succeeds. The static
 * liveBeanList is the shared state: the first menu row posts a refresh event, waits a second, and
 * then searches the list for a live starting within ten minutes of now. EventBus connects the
 * screen to other components: the nav button posts a refresh flag, and an EventGoto flag supplies
 * the live id that the score view opens.
 */
package com.dorvoza.ui.unuse;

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
import com.dorvoza.ui.livetys.LiveListFrag;
import com.dorvoza.ui.livetys.manager.LiveAddActivity;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.mine.live.LiveScoreActivity;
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

public class LiveManagerAct extends BaseActivity<UserModel> {


    /**
     * Static, so it outlives any single instance and is shared with whatever code fills it. This
     * activity only reads it when the first menu row is clicked and empties it in onDestroy.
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
    @Bind(R.id.tvUserType)
    TextView tvUserType;

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<ZnzRowDescription> rowDescriptionList;

    /**
     * Tracks the right nav button: false shows the publish-management label, true the finished
     * label. It is flipped on every click.
     */
    private boolean isEdit;
    /**
     * Null until the intent extra or the server response supplies it; initializeView skips the
     * whole profile header while it is null.
     */
    private UserBean bean;
    /**
     * Set only by an EventGoto with flag 768; while it stays null or blank, tapping the score does
     * nothing.
     */
    private String liveId;
    /**
     * Holds the first menu row's pending one-second delay, so a later tap or onDestroy can cancel
     * it.
     */
    private Subscription liveTimerSubscription;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_live, 1};
    }

    @Override
    protected void initializeVariate() {
        // The model gets the activity as context and as listener; loadDataFromServer depends on
        // mModel having been set here.
        mModel = new UserModel(activity, this);

        // Guarded with hasExtra, so bean stays null when the activity is started without a
        // profile.
        if (getIntent().hasExtra("bean")) {
            bean = (UserBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        llNavLeft.setOnClickListener(v -> finish());
        // Each click first posts EventRefresh(549) to subscribers and then flips isEdit. Entering
        // edit mode also collapses the app bar; leaving it changes only the label and does not
        // expand the bar again.
        llNavRight.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventRefresh(549));
            if (!isEdit) {
                tvNavRight.setText("完成");
                appBarLayout.setExpanded(false);
            } else tvNavRight.setText("发布管理");
            isEdit = !isEdit;
        });

        navTitle.setText("我的直播");
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);

        // verticalOffset is 0 when the bar is fully expanded and reaches minus getTotalScrollRange
        // when it is fully collapsed. Comparing absolute values shows the title and the solid
        // toolbar only at full collapse: with a range of 300, offset -300 shows them and -299
        // hides them.
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= Math.abs(layout.getTotalScrollRange())) {
                navTitle.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(mDataManager.getColor(R.color.nav_backgroud));
            } else {
                navTitle.setVisibility(View.INVISIBLE);
                toolbar.setBackgroundColor(mDataManager.getColor(R.color.trans));
            }
        });
    }

    @Override
    protected void initializeView() {
        if (bean != null) {
            ivUserHeader.loadHeaderImage(bean.getHead_img(), false);
            mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName());
            // An auth state outside "1" to "5" matches no case and leaves tvUserType as the layout
            // set it.
            switch (bean.getAuth_state()) {
                case "1":
                    mDataManager.setValueToView(tvUserType, "未认证");
                    break;
                case "2":
                    mDataManager.setValueToView(tvUserType, "提交申请");
                    break;
                case "3":
                    mDataManager.setValueToView(tvUserType, "分析师");
                    break;
                case "4":
                    mDataManager.setValueToView(tvUserType, "审核不通过");
                    break;
                case "5":
                    mDataManager.setValueToView(tvUserType, "取消认证");
                    break;
            }
            DorvozaUtils.setTagValue(activity, tvTag1, tvTag2, bean);
            // A non-blank head image URL is downloaded as a bitmap and blurred into the background
            // with the value 25; Glide fills ivBlur later, when the load completes. Without a URL,
            // the bundled default header is blurred right away with the value 8.
            if (!StringUtil.isBlank(bean.getHead_img())) {
                Glide.with(activity)
                        .load(bean.getHead_img())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ivBlur.setImageBitmap(FastBlur.doBlur(resource, 25, false));
                            }
                        });
            } else
                ivBlur.setImageBitmap(FastBlur.doBlur(BitmapUtil.getResourceBitmap(activity,
                        R.mipmap.default_header), 8, false));
        }

        // Names are added in the same order as the fragments in fragmentList, and both lists are
        // handed to the adapter. setupWithViewPager then builds the tabs from that adapter.
        tabNames.add("路演直播");
        tabNames.add("电话会议");
        fragmentList.add(LiveListFrag.newInstance("我的直播", "路演"));
        fragmentList.add(LiveListFrag.newInstance("我的会议", "会议"));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // post defers setIndicator to a later pass of the main thread's queue, after the tabs just
        // set up here have been laid out.
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });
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


        rowDescriptionList = new ArrayList<>();
        // This one Bundle instance is captured by all three row listeners and reused across their
        // clicks.
        Bundle bundle = new Bundle();
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的直播间")
                .withIconResId(R.mipmap.icon_wdezhiboj)
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    // Posts EventRefresh(548) and shows progress, then waits one second before
                    // reading liveBeanList. Any wait still pending is cancelled first, so repeated
                    // taps restart the delay instead of stacking callbacks.
                    EventBus.getDefault().post(new EventRefresh(548));
                    showPd();
                    // give the list fragments a moment to refresh liveBeanList
                    if (liveTimerSubscription != null)
                        liveTimerSubscription.unsubscribe();
                    liveTimerSubscription = Observable.timer(1, TimeUnit.SECONDS).subscribe(aLong -> {
                        // In RxJava 1, timer emits on a background scheduler by default, so hiding
                        // progress, the toasts and navigation are moved back onto the UI thread.
                        runOnUiThread(() -> {
                            hidePd();
                            // An empty list gives the create-first toast. Otherwise, a blank id
                            // from getRecentLiveId means no qualifying live exists and gives the
                            // ten-minute toast.
                            if (liveBeanList.isEmpty()) mDataManager.showToast("请先创建路演或者电话会议");
                            else {
                                String id = getRecentLiveId();
                                if (!StringUtil.isBlank(id)) {
                                    bundle.putString("id", id);
                                    gotoActivity(LiveDetailAct.class, bundle);
                                } else mDataManager.showToast("您在最近的10分钟之内没有路演或者电话会议");
                            }
                        });
                    });
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("添加路演")
                .withIconResId(R.mipmap.zhibo)
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    // Both add rows open the same screen and differ only in the "from" value they
                    // put.
                    bundle.putString("from", "添加路演");
                    gotoActivity(LiveAddActivity.class, bundle);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("添加电话会议")
                .withIconResId(R.mipmap.dianhuahui)
                .withEnableArraw(true)
                .withOnClickListener(view -> {
                    bundle.putString("from", "添加会议");
                    gotoActivity(LiveAddActivity.class, bundle);
                })
                .build());
        commonRowGroup.setRowDataList(rowDescriptionList);
    }

    /**
     * Scans the list in order and stops at the first live whose state is "1" and whose start time
     * falls in the ten-minute window. Its id is returned only if its dialing number is blank;
     * otherwise the result is null and the scan does not look further. If no live matches, the
     * result is also null.
     */
    private String getRecentLiveId() {
        String id = null;
        for (LiveBean liveBean : liveBeanList) {
            if (liveBean.getState().equals("1")) {
                if (handleIfTimeLimit(liveBean.getStartTime())) {
                    if (StringUtil.isBlank(liveBean.getDialing_number()))
                        id = liveBean.getId();
                    break;
                }
            }

        }
        return id;
    }

    private boolean handleIfTimeLimit(String time) {
        // The window is now plus or minus 600000 ms, both ends inclusive. For example, at 12:00:00
        // a start of 11:50:00 or 12:10:00 passes, and 12:10:01 does not.
        long max = TimeUtils.getNowTimeMills() + 10 * 60 * 1000;
        long min = TimeUtils.getNowTimeMills() - 10 * 60 * 1000;
        // A time that fails to parse leaves tag at 0, the epoch, which lies outside any current
        // window, so unparseable times return false.
        long tag = 0;
        // The start time is parsed in the device's default time zone, so the server's time strings
        // must use the same zone to compare correctly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(time);
            tag = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return min <= tag && tag <= max;
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The request takes user_id from the data manager's temporary store, not from the bean
        // extra.
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Parses responseObject, not responseOriginal, into a new UserBean that replaces
                // any bean taken from the intent.
                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                ivUserHeader.loadHeaderImage(bean.getHead_img(), false);
                mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName());
                DorvozaUtils.setTagValue(activity, tvTag1, tvTag2, bean);
                // A blank score shows the no-rating text. Otherwise a score of, for example, 4.5
                // appears between the rating prefix and the points suffix.
                if (StringUtil.isBlank(bean.getScore()))
                    tvScore.setText("评分：暂无评分");
                else mDataManager.setValueToView(tvScore, "评分：" + bean.getScore() + "分");
                if (!StringUtil.isBlank(bean.getHead_img()))
                    Glide.with(activity)
                            .load(bean.getHead_img())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    ivBlur.setImageBitmap(FastBlur.doBlur(resource, 25, false));
                                }
                            });
                else
                    ivBlur.setImageBitmap(FastBlur.doBlur(BitmapUtil.getResourceBitmap(activity, com.dorvoza.R.mipmap.default_header), 8, false));
            }

            @Override
            public void onFail(String error) {
                // Failure only goes to the base listener; the header keeps whatever initializeView
                // drew from the intent.
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields through LiveManagerAct$$ViewBinder, and
        // EventManager registration lets onMessageEvent receive posted events.
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Cancels any pending one-second delay, so its callback cannot run for a destroyed
        // activity. Clearing the static list stops the next instance from seeing lives from this
        // one.
        if (liveTimerSubscription != null)
            liveTimerSubscription.unsubscribe();
        liveBeanList.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGoto event) {
        if (event.getFlag() == 768) {
            liveId = event.getValue();
        }
    }

    @OnClick({R.id.tvScore, R.id.ivUserHeader})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvScore:
                if (!StringUtil.isBlank(liveId)) {
                    bundle.putString("id", liveId);
                    gotoActivity(LiveScoreActivity.class, bundle);
                }
                break;
        }
    }
}

/*
 * Shows an analyst's profile page: a collapsing header with avatar, blurred backdrop, name, tags
 * and score, above a list. The list's own header holds the bio, fan and follow counts and a follow
 * button, and two sections of the analyst's items follow it. initializeVariate reads the analyst
 * id from the intent, initializeView builds the list and its header, and loadDataFromServer fills
 * both from one profile request and two chained list requests. onClick handles follow, unfollow
 * and bio expansion, sharing userBean and isFocus with the load callbacks. An EventBus
 * subscription, registered in onCreate, reruns the whole load on one event flag.
 */
package com.dorvoza.ui.unuse.Analyst;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorvoza.R;
import com.dorvoza.adpater_t.MultiAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.MultiBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.BitmapUtil;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.blur.FastBlur;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分析师主页
 */
public class AnalystHomeActivity extends BaseActivity<UserModel> implements View.OnClickListener {
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.ivBlur)
    ImageView ivBlur;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.tvScore)
    TextView tvScore;
    @Bind(R.id.tvTag1)
    TextView tvTag1;
    @Bind(R.id.tvTag2)
    TextView tvTag2;

    /**
     * The analyst whose page this is. It is sent as user_id, fxs_user_id and b_user_id, while the
     * signed-in user's id is read from temp data on each request.
     */
    private String userId;
    /**
     * These header views are looked up by hand in initializeView because they live in the inflated
     * list header, not in the activity layout that the binder searches.
     */
    TextView tvFansCount;
    TextView tvFocusCount;
    TextView tvMore;
    TextView tvSynopsis;
    private MultiAdapter adapter;
    /**
     * Backing list handed to the adapter. loadDataFromServer clears and refills it in place, so
     * the adapter keeps seeing the same list.
     */
    private List<MultiBean> dataList = new ArrayList<>();
    LinearLayout llFocus;
    TextView tvFocus;
    LinearLayout llFans;
    /**
     * Null until the profile request succeeds. The share button returns early while it is null,
     * and unfollow reads its gz_id.
     */
    UserBean userBean;
    private boolean isMore;//是否展开简介
    /**
     * Set from gz_id when the profile loads, and changed after that only in the follow and
     * unfollow success callbacks. It decides which request a tap on tvFocus sends.
     */
    boolean isFocus;//是否关注
    private LiveModel liveModel;
    /**
     * Raw results of the two list requests. At most the first three entries of each reach
     * dataList.
     */
    private List<LiveBean> liveList = new ArrayList<>();
    private List<LiveBean> meetingList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_analyst_home, 1};
    }

    @Override
    protected void initializeVariate() {

        // mModel serves the profile, follow and unfollow calls, and liveModel serves the two list
        // queries.
        mModel = new UserModel(activity, this);
        liveModel = new LiveModel(activity, this);
        if (getIntent().hasExtra("userId"))
            userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initializeNavigation() {
        llNavLeft.setOnClickListener(v -> finish());
        // A share tap does nothing until the profile has loaded. The title uses the name as
        // currently shown in tvUserName, not the field on userBean.
        ivNavRight.setOnClickListener(v -> {
            if (userBean == null) {
                return;
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle("我是" + mDataManager.getValueFromView(tvUserName) + ",我在投研社");
            shareBean.setDescription(userBean.getPre_exp());
            shareBean.setType("分析师");
            shareBean.setId(userBean.getUser_id());
            PopupWindowManager.getInstance(activity).showShare(v, activity, shareBean);
        });
        navTitle.setText("分析师主页");
        // The collapsing layout's own title is emptied; navTitle in the toolbar shows the page
        // name instead. The last setExpandedTitleColor call leaves the expanded title transparent.
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

            // Full collapse is detected by comparing magnitudes. With a total scroll range of 300,
            // an offset of -300 shows navTitle on the nav background colour, while -150 hides it
            // and makes the toolbar transparent.
            if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange())) {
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
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter wraps dataList itself, so changes made in place appear after
        // notifyDataSetChanged.
        adapter = new MultiAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // The header is inflated with no parent and its views found one by one. Four of them route
        // their clicks to this activity's onClick.
        View view = View.inflate(activity, R.layout.header_analyst, null);
        tvMore = (TextView) bindViewById(view, R.id.tvMore);
        tvSynopsis = (TextView) bindViewById(view, R.id.tvSynopsis);
        tvFansCount = (TextView) bindViewById(view, R.id.tvFansCount);
        tvFocusCount = (TextView) bindViewById(view, R.id.tvFocusCount);
        tvFocus = (TextView) bindViewById(view, R.id.tvFocus);
        llFans = (LinearLayout) bindViewById(view, R.id.llFans);
        llFocus = (LinearLayout) bindViewById(view, R.id.llFocus);
        tvMore.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llFocus.setOnClickListener(this);
        tvFocus.setOnClickListener(this);
        adapter.addHeaderView(view);
        // On the signed-in user's own page the follow button is hidden but keeps its space in the
        // layout.
        if (userId.equals(mDataManager.readTempData("user_id")))
            tvFocus.setVisibility(View.INVISIBLE);
        else
            tvFocus.setVisibility(View.VISIBLE);
        // The loading indicator is hidden only in the success callback of the second list request.
        showLoding();
    }

    @Override
    protected void loadDataFromServer() {
        // The viewer's id goes along with the analyst's. The response's gz_id then sets the follow
        // button state further down.
        Map<String, String> paramsUser = new HashMap<>();
        paramsUser.put("user_id", userId);
        paramsUser.put("login_user_id", mDataManager.readTempData("user_id"));
        mModel.requestUserInfo(paramsUser, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Parses responseObject, not responseOriginal.
                userBean = JSON.parseObject(responseObject.toString(), UserBean.class);
                ivUserHeader.loadHeaderImage(userBean.getHead_img());
                // With an avatar URL, Glide loads it as a bitmap, and once it is ready a copy
                // blurred at radius 25 becomes the backdrop. Without a URL, the bundled default
                // header image is blurred at radius 8 instead.
                if (!StringUtil.isBlank(userBean.getHead_img()))
                    Glide.with(activity).load(userBean.getHead_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            ivBlur.setImageBitmap(FastBlur.doBlur(bitmap, 25, false));
                        }
                    });
                else {
                    ivBlur.setImageBitmap(FastBlur.doBlur(BitmapUtil.getResourceBitmap(activity, R.mipmap.default_header), 8, false));
                }

                mDataManager.setValueToView(tvUserName, userBean.getName());
                DorvozaUtils.setTagValue(activity, tvTag1, tvTag2, userBean);
                mDataManager.setValueToView(tvFansCount, userBean.getFans_count(), "0");
                // A follow count below zero is shown as 0. Otherwise the raw string is shown, with
                // 0 as the fallback.
                if (StringUtil.stringToInt(userBean.getFollow_count()) < 0) {
                    mDataManager.setValueToView(tvFocusCount, "0", "0");
                } else {
                    mDataManager.setValueToView(tvFocusCount, userBean.getFollow_count(), "0");
                }
                mDataManager.setValueToView(tvSynopsis, "简介:" + userBean.getPre_exp());
                // A blank score shows a no-score text in place of a number.
                if (StringUtil.isBlank(userBean.getScore())) {
                    tvScore.setText("评分：" + "暂无评分");
                } else {
                    mDataManager.setValueToView(tvScore, "评分：" + userBean.getScore() + "分");
                }
                // The line count is known only after layout, so tvMore is decided in a global
                // layout listener. A one-line bio hides it, and two or more lines show it.
                tvSynopsis.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    if (tvSynopsis.getLineCount() < 2) {
                        tvMore.setVisibility(View.GONE);
                    } else {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                });
                // A gz_id above zero means the viewer already follows. For example, "15" gives the
                // grey 已关注 style and isFocus true, while "0" gives the red +关注 style and isFocus
                // false.
                if (StringUtil.stringToInt(userBean.getGz_id()) > 0) {
                    tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
                    tvFocus.setText("已关注");
                    tvFocus.setBackgroundResource(R.drawable.line_gray);
                    isFocus = true;
                } else {
                    tvFocus.setTextColor(mDataManager.getColor(R.color.red));
                    tvFocus.setText("+关注");
                    tvFocus.setBackgroundResource(R.drawable.bg_focus);
                    isFocus = false;
                }
            }

            @Override
            public void onFail(String errString) {
                super.onFail(errString);
            }
        });

        // The first list query uses type 2. Its success sends a second query with type 3 and
        // otherwise the same parameters, so dataList is rebuilt only after both succeed, from both
        // results together.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("q_t", "2");
        params.put("type", "2");
        params.put("limit", "10");
        params.put("page", "1");
        params.put("fxs_user_id", userId);
        liveModel.requestLiveList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                liveList.clear();
                // Items come from the object field of the raw response.
                liveList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), LiveBean.class));
                Map<String, String> params = new HashMap<>();
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("type", "3");
                params.put("limit", "10");
                params.put("page", "1");
                params.put("q_t", "2");
                params.put("fxs_user_id", userId);
                liveModel.requestLiveList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        meetingList.clear();
                        // dataList is cleared only here. A reload keeps showing the old rows until
                        // both new lists have arrived.
                        dataList.clear();
                        meetingList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), LiveBean.class));
                        // Rows are built in order: a 路演 title, up to three rows from liveList,
                        // then a 电话会议 title and up to three rows from meetingList.
                        dataList.add(new MultiBean(0, "路演"));
                        if (!liveList.isEmpty()) {
                            // With more than three results, only the first three are added,
                            // followed by a kind-4 row that carries a title and userId. Five
                            // results give three rows plus that row; exactly three give three rows
                            // and no extra row.
                            if (liveList.size() > 3) {
                                for (int index = 0; index < 3; index++) {
                                    // An entry of type "2" becomes a kind-2 row, any other
                                    // non-blank type a kind-5 row, and a blank type falls back to
                                    // kind 2.
                                    if (!StringUtil.isBlank(liveList.get(index).getType())) {
                                        if (liveList.get(index).getType().equals("2")) {//直播
                                            dataList.add(new MultiBean(2, liveList.get(index)));
                                        } else {
                                            dataList.add(new MultiBean(5, liveList.get(index)));
                                        }
                                    } else {
                                        dataList.add(new MultiBean(2, liveList.get(index)));
                                    }
                                }
                                dataList.add(new MultiBean(4, null, "分析师路演", userId));
                            } else {
                                for (LiveBean liveBean : liveList) {
                                    if (!StringUtil.isBlank(liveBean.getType())) {
                                        if (liveBean.getType().equals("2")) {//直播
                                            dataList.add(new MultiBean(2, liveBean));
                                        } else {
                                            dataList.add(new MultiBean(5, liveBean));
                                        }
                                    } else {
                                        dataList.add(new MultiBean(2, liveBean));
                                    }
                                }
                            }
                        } else {
                            // An empty section gets a single kind-17 row in place of entries.
                            dataList.add(new MultiBean(17));
                        }
                        dataList.add(new MultiBean(0, "电话会议"));
                        if (meetingList.isEmpty()) {
                            dataList.add(new MultiBean(17));
                        } else {
                            if (meetingList.size() > 3) {
                                for (int index = 0; index < 3; index++) {
                                    // Meeting entries always become kind-5 rows, whatever their
                                    // type.
                                    dataList.add(new MultiBean(5, meetingList.get(index)));
                                }
                                dataList.add(new MultiBean(4, null, "分析师电话会议", userId));
                            } else {
                                for (LiveBean meetingBean : meetingList) {
                                    dataList.add(new MultiBean(5, meetingBean));
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        hideLoding();
                    }

                    @Override
                    public void onFail(String errString) {
                        super.onFail(errString);
                    }
                });
            }

            @Override
            public void onFail(String errString) {
                super.onFail(errString);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // For a logged-out user, a tap on any of the four header controls opens login instead of
        // acting.
        if (!mDataManager.isLogin()) {
            gotoActivity(LoginSelectActivity.class);
        } else {
            Bundle mBundle = new Bundle();
            switch (v.getId()) {
                case R.id.tvFocus:
                    // When not yet following, a follow request is sent with the viewer as
                    // m_user_id and the analyst as b_user_id.
                    if (!isFocus) {
                        Map<String, String> params = new HashMap<>();
                        params.put("m_user_id", mDataManager.readTempData("user_id"));
                        params.put("b_user_id", userId);
                        params.put("org_id", mDataManager.readTempData("org_id"));
                        params.put("type", "2");
                        mModel.requestAddUserFocus(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // isFocus becomes true only after the server confirms, matching
                                // the followed button state set below.
                                isFocus = true;
                                // The new record's gz_id is stored on userBean because a later
                                // unfollow sends it as id.
                                LiveBean liveBean = JSON.parseObject(responseObject.toString(), LiveBean.class);
                                userBean.setGz_id(liveBean.getGz_id());
                                tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
                                tvFocus.setText("已关注");
                                tvFocus.setBackgroundResource(R.drawable.line_gray);
                                mDataManager.showToast("关注成功");
                                EventBus.getDefault().post(new EventRefresh<>(518));
                            }

                            @Override
                            public void onFail(String errString) {
                                super.onFail(errString);
                            }
                        });
                    } else {
                        // When already following, unfollow runs only after the user confirms in
                        // the dialog. The cancel button passes no listener.
                        new UIAlertDialog(activity).builder().setMsg("确定取消关注TA吗")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v1 -> {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("id", userBean.getGz_id());
                                    mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            // The dialog is opened only while isFocus is true, so
                                            // this toggle sets it back to false.
                                            isFocus = !isFocus;
                                            tvFocus.setTextColor(mDataManager.getColor(R.color.red));
                                            tvFocus.setText("+关注");
                                            tvFocus.setBackgroundResource(R.drawable.bg_focus);
                                            mDataManager.showToast("取消关注成功");
                                            EventBus.getDefault().post(new EventRefresh<>(518));
                                        }

                                        @Override
                                        public void onFail(String errString) {
                                            super.onFail(errString);
                                        }
                                    });
                                })
                                .show();
                    }
                    break;
                case R.id.tvMore:
                    // Toggles the bio between expanded, at up to 100 lines, and collapsed, at 2
                    // lines, swapping the label and the arrow icon each time.
                    isMore = !isMore;
                    if (isMore) {
                        tvMore.setText("收起");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_draw_ride);//获取drawable
                        // setCompoundDrawables draws nothing without bounds, so the drawable is
                        // first sized to its minimum width and height.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvMore.setCompoundDrawables(null, null, drawable, null);
                        tvSynopsis.setMaxLines(100);
                        rvRefresh.setPadding(0, 0, 0, 0);
                    } else {
                        tvMore.setText("更多");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_more_ride);//获取drawable
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvMore.setCompoundDrawables(null, null, drawable, null);
                        tvSynopsis.setMaxLines(2);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's lifetime so that onMessageEvent can trigger reloads. It is
        // unregistered in onDestroy.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * 接收更新数据事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {
        // Only flag 1280 acts. It reruns all three requests, which rewrite the header views and
        // rebuild dataList.
        if (event.getFlag() == 1280) {
            loadDataFromServer();
        }
    }
}

/*
 * Shows one live item, fetched by the "id" intent extra, with a collapsing header, a three-tab
 * pager, toolbar actions for share and collect, and a follow button for the host. The initialize
 * methods create the models, set the tab titles and attach listeners. loadDataFromServer requests
 * the detail and, on success, stores it in bean, fills the header, builds the pages and sets the
 * collect and follow states. Every action handler returns early while bean is null, so nothing
 * acts until the detail has loaded. isCollect and isFocus change only inside server success
 * callbacks, and follow changes are announced with EventRefresh flag 518.
 */
package com.dorvoza.ui.live.road;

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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.bean.CollectBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.share.ShareAct;
import com.dorvoza.ui.livetys.QuestionListFragment;
import com.dorvoza.ui.login.LoginSelectActivity;
import com.dorvoza.ui.unuse.Analyst.AnalystHomeActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoadApplyActivity extends BaseActivity<LiveModel> {
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.ivNavRight2)
    ImageView ivNavRight2;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvPeopleNumber)
    TextView tvPeopleNumber;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    /**
     * Whether the current user follows the host. It decides whether a tap on tvFocus follows or
     * asks to unfollow.
     */
    private boolean isFocus;
    /**
     * Whether the item is collected. It chooses between add and delete on ivNavRight. Both flags
     * start false and are set from the detail only when its sc_id or gz_id is non-blank.
     */
    private boolean isCollect;
    private UserModel userModel;
    /**
     * Tab titles, paired by index with fragmentList inside ViewPageAdapter, so both lists must
     * keep the same order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The detail from the last successful load. It is null until then, and every click handler
     * checks for that.
     */
    private LiveBean bean;
    /**
     * Stays null if the intent lacks an "id" extra, and is then sent unchanged in the detail
     * request.
     */
    private String id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_road_apply, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        userModel = new UserModel(activity, this);
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

        // The order here must match the fragment order in loadDataFromServer: intro, agreement,
        // then questions.
        tabNames.add("详情");
        tabNames.add("免责");
        tabNames.add("问答");
        isNoEditFocusHandle = true;
    }

    @Override
    protected void initializeNavigation() {
        llNavLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Packs the detail's subject, description and id, plus a fixed type, into a ShareBean for
        // ShareAct. overridePendingTransition(0, 0) removes the transition animation for that
        // launch.
        ivNavRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(bean.getSubject());
                shareBean.setDescription(bean.getDescription());
                shareBean.setType("路演");
                shareBean.setId(bean.getId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", shareBean);
                gotoActivity(ShareAct.class, bundle);
                overridePendingTransition(0, 0);
            }
        });
        // When the item is not collected, this adds a collection and keeps the returned record id
        // in the bean's sc_id. When it is collected, it asks for confirmation and then deletes by
        // that stored sc_id.
        ivNavRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                if (!isCollect) {
                    params.put("user_id", mDataManager.readTempData("user_id"));
                    params.put("bk_id", bean.getId());
                    params.put("type", "2");
                    mModel.requestCollectAdd(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // Flipped only after the server confirms, together with the icon
                            // change, so the flag and the image stay in step.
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
                    new UIAlertDialog(activity).builder().setMsg("确定取消收藏吗")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The map is still empty in this branch, so the delete request
                                    // carries only the collection id.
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

                                }
                            }).show();
                }
            }
        });
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // This later call replaces the white expanded colour set just above with 0, a fully
        // transparent colour; only the collapsed colour stays white.
        collapsBarLayout.setExpandedTitleColor(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= Math.abs(layout.getTotalScrollRange())) {

                }
            }
        });
    }

    @Override
    protected void initializeView() {
        ivUserHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the profile screen using the detail's guest_id as the userId extra.
                bundle.putString("userId", bean.getGuest_id());
                gotoActivity(AnalystHomeActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The response's sc_id and gz_id are read below to set the initial collect and follow
        // states.
        params.put("id", id);
        params.put("user_id",mDataManager.readTempData("user_id"));
        mModel.requestLiveDetail(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bean = JSONObject.parseObject(responseObject.toString(), LiveBean.class);
                // Hides the follow button when the host is the current user. If host_id is blank,
                // visibility is left as the layout set it.
                if (!StringUtil.isBlank(bean.getHost_id())) {
                    if (bean.getHost_id().equals(mDataManager.readTempData("user_id"))) {
                        tvFocus.setVisibility(View.GONE);
                    } else {
                        tvFocus.setVisibility(View.VISIBLE);
                    }
                }
                mDataManager.setValueToView(tvName, bean.getSubject());
                mDataManager.setValueToView(tvUserName, bean.getName());
                mDataManager.setValueToView(tvPeopleNumber, bean.getEntry_count(), "0");
                ivUserHeader.loadHeaderImage(bean.getHead_img());
                ivImage.loadLiveImage(bean.getLive_img_path());
                // The fragments are built here rather than at startup because two of them take the
                // loaded bean. Their order matches tabNames.
                fragmentList.add(RoadIntroFragment.newInstance(bean));
                fragmentList.add(new RoadAgreementFragment());
                fragmentList.add(QuestionListFragment.newInstance(bean));
                commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
                commonTabLayout.setupWithViewPager(commonViewPager);
                // Posted so the indicator is adjusted only after the tab layout has been laid out
                // and its tabs have sizes.
                commonTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        DorvozaUtils.setIndicator(commonTabLayout);
                    }
                });
                // With three pages, a limit of 3 keeps every page alive while the user switches
                // tabs.
                commonViewPager.setOffscreenPageLimit(3);
                // An sc_id that parses above zero means collected. For example, "12" sets the
                // filled icon and isCollect true, while "0" sets the outline icon and false. A
                // blank sc_id leaves both at their defaults.
                if (!StringUtil.isBlank(bean.getSc_id())) {
                    if (StringUtil.stringToInt(bean.getSc_id()) > 0) {
                        ivNavRight.setImageResource(R.mipmap.ic_grzx_shoucang);
                        isCollect = true;
                    } else {
                        ivNavRight.setImageResource(R.mipmap.ic_shoucang);
                        isCollect = false;
                    }
                }
                // Same rule for gz_id. Above zero shows the grey followed style and sets isFocus
                // true; otherwise it shows the red follow style and sets false.
                if (!StringUtil.isBlank(bean.getGz_id())) {
                    if (StringUtil.stringToInt(bean.getGz_id()) > 0) {
                        tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
                        tvFocus.setText("已关注");
                        tvFocus.setBackgroundResource(R.drawable.line_gray);
                        isFocus = true;
                    } else {
                        tvFocus.setTextColor(mDataManager.getColor(R.color.red));
                        tvFocus.setText("关注");
                        tvFocus.setBackgroundResource(R.drawable.bg_focus);
                        isFocus = false;
                    }
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @OnClick({R.id.tvPeopleNumber, R.id.tvFocus})
    public void onClick(View view) {
        // Checks run in this order: login (guests are sent to the login screen), then a loaded
        // bean, then, for any live_type other than "1", a permission check that ends the click
        // when handleUserLimint returns true.
        if (!mDataManager.isLogin()) {
            gotoActivity(LoginSelectActivity.class);
            return;
        }
        if (bean == null) {
            return;
        }
        if (!bean.getLive_type().equals("1")) {
            if (DorvozaUtils.handleUserLimint(activity)) {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.tvFocus:
                // Following needs a non-blank host_id; without one the tap does nothing.
                if (!isFocus) {
                    if (!StringUtil.isBlank(bean.getHost_id())) {
                        Map<String, String> params = new HashMap<>();
                        params.put("m_user_id", mDataManager.readTempData("user_id"));
                        params.put("b_user_id", bean.getHost_id());
                        params.put("org_id", mDataManager.readTempData("org_id"));
                        params.put("type", "2");
                        userModel.requestAddUserFocus(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // The state becomes true only after the server confirms the follow,
                                // matching the followed button set below.
                                isFocus = true;
                                // The returned follow record id is stored as gz_id, which the
                                // unfollow request sends later.
                                LiveBean liveBean = JSON.parseObject(responseObject.toString(), LiveBean.class);
                                bean.setGz_id(liveBean.getGz_id());
                                tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
                                tvFocus.setText("已关注");
                                tvFocus.setBackgroundResource(R.drawable.line_gray);
                                mDataManager.showToast("关注成功");
                                // Flag 518 tells other subscribers that the follow state changed;
                                // this activity itself handles only 531.
                                EventBus.getDefault().post(new EventRefresh(518));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                } else {
                    // Unfollowing asks for confirmation first, then sends only the stored gz_id.
                    new UIAlertDialog(activity).builder().setMsg("确定取消关注TA吗")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("id", bean.getGz_id());
                                    userModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            // isFocus is true in this branch, so flipping it sets
                                            // it to false.
                                            isFocus = !isFocus;
                                            tvFocus.setTextColor(mDataManager.getColor(R.color.red));
                                            tvFocus.setText("关注");
                                            tvFocus.setBackgroundResource(R.drawable.bg_focus);
                                            mDataManager.showToast("取消关注成功");
                                            EventBus.getDefault().post(new EventRefresh(518));
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });

                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onMessageEvent is never delivered to a
        // destroyed activity.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread, as required because it updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 531:
                // Replaces the shown people count with StringUtil.getNumUP of the current text.
                // Other flags are ignored.
                tvPeopleNumber.setText(StringUtil.getNumUP(mDataManager.getValueFromView(tvPeopleNumber)));
                break;
        }
    }
}

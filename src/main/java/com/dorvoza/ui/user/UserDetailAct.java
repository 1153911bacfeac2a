/*
 * Shows a profile screen for another user or for the logged-in user, with a header, a name,
 * counts, a follow button and three tabs of content lists. initializeVariate reads the target user
 * id from the intent. loadDataFromServer fetches the profile into bean, sets isMine by comparing
 * ids, and rebuilds the tab pager. The toolbar menu, the chat shortcut, the follow and unfollow
 * clicks and the shield actions all read bean, so they work only after that load has succeeded.
 * Follow and shield changes go through UserModel, are mirrored into bean and are broadcast on
 * EventBus, and handleFocusStatus redraws the follow controls from bean, isMine and isReadTab.
 */
package com.dorvoza.ui.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.base.BaseCoordinatorAct;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.chat.ChatActivity;
import com.dorvoza.ui.home.read.ReadListFrag;
import com.dorvoza.ui.livetys.LiveListFrag;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ZnzRemind;
import com.znz.compass.znzlibray.views.ZnzToolBar;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserDetailAct extends BaseCoordinatorAct<UserModel> {
    /**
     * The profile owner's user id from the intent's "id" extra; it stays null when the extra is
     * absent, and it is sent as user_id in every profile and shield request.
     */
    String id;
    FragmentManager manager;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivUserHeader)
    HttpImageView ivUserHeader;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.llFans)
    LinearLayout llFans;
    @Bind(R.id.llFocus)
    LinearLayout llFocus;
    @Bind(R.id.tvUserType)
    TextView tvUserType;
    @Bind(R.id.tvScoreCount)
    TextView tvScoreCount;
    @Bind(R.id.llScore)
    LinearLayout llScore;
    @Bind(R.id.tvFansCount)
    TextView tvFansCount;
    @Bind(R.id.tvFocusCount)
    TextView tvFocusCount;
    @Bind(R.id.tvFocusOne)
    TextView tvFocusOne;
    @Bind(R.id.llFocusOne)
    LinearLayout llFocusOne;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    /**
     * tabNames and fragmentList are parallel lists, where index i names fragment i; both are
     * cleared and refilled on each successful load.
     */
    List<String> tabNames = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The profile from the last successful load; it is null until then, and the follow and shield
     * callbacks patch it locally.
     */
    UserBean bean;
    /**
     * True when the loaded profile's user_id equals the stored login user_id.
     */
    boolean isMine;
    /**
     * True while the first tab is selected, and it gates whether llFocusOne may show; it starts
     * true because the pager opens on tab 0.
     */
    boolean isReadTab = true;
    /**
     * Holds the confirmation text for the last chosen shield action. The dialog displays it.
     */
    String msg;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_user_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        manager = getSupportFragmentManager();
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initializeNavigation() {
        super.initializeNavigation();
        setTitleName("");
        // The right icon opens the options popup after two guards: visitors get a login reminder,
        // and a viewer who does not follow this user (gz_id parsing to 0 or less) is told to
        // follow first. The owner skips the follow check.
        znzToolBar.setOnIconRightClickListener(v -> {
            if (!mDataManager.isLogin()) {
                mDataManager.showToast(getString(R.string.remind_vistor));
                return;
            }
            if (!isMine && StringUtil.stringToInt(bean.getGz_id()) <= 0) {
                mDataManager.showToast("请先关注TA");
                return;
            }
            // showUserDetail builds the menu from isMine and bean and calls back with the chosen
            // label as type; the callback branches on that exact label text.
            PopupWindowManager.getInstance(activity).showUserDetail(znzToolBar.getNavRightImg(), isMine, activity, bean, (type, values) -> {
                // These params are shared by every shield choice; the share branch does not use
                // them.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", id);
                params.put("login_user_id", mDataManager.readTempData("user_id"));
                // The share option builds a ShareBean from the displayed name, the profile's
                // pre_exp, the app logo and this user's id, then shows the share panel anchored on
                // tvFocus.
                if (type.equals("分享")) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle("我是" + mDataManager.getValueFromView(tvUserName) + ",我在投研社");
                    shareBean.setDescription(bean.getPre_exp());
                    shareBean.setIconRes(R.mipmap.logo);
                    shareBean.setType("个人主页");
                    shareBean.setId(bean.getUser_id());
                    PopupWindowManager.getInstance(activity).showShare(tvFocus, activity, shareBean);
                } else {
                    // Each block label sets its flag to "2" and each cancel label sets it to "1",
                    // and each label also picks the confirmation text kept in msg.
                    switch (type) {
                        case "屏蔽TA的好友推荐":
                            params.put("is_shield_hy_group", "2");
                            msg = "是否确定屏蔽TA的好友推荐?";
                            break;
                        case "取消屏蔽TA的好友推荐":
                            params.put("is_shield_hy_group", "1");
                            msg = "取消屏蔽TA的好友推荐?";
                            break;
                        case "屏蔽TA的密友推荐":
                            params.put("is_shield_my_group", "2");
                            msg = "是否确定屏蔽TA的密友推荐?";
                            break;
                        case "取消屏蔽TA的密友推荐":
                            params.put("is_shield_my_group", "1");
                            msg = "是否确定取消屏蔽TA的密友推荐?";
                            break;
                        case "屏蔽TA的粉丝推荐":
                            params.put("is_shield_fs_group", "2");
                            msg = "是否确定屏蔽TA的粉丝推荐?";
                            break;
                        case "取消屏蔽TA的粉丝推荐":
                            params.put("is_shield_fs_group", "1");
                            msg = "是否确定取消屏蔽TA的粉丝推荐?";
                            break;
                    }
                    // Nothing is sent until the user confirms in the dialog; the negative button
                    // only closes it.
                    new UIAlertDialog(activity).builder()
                            .setMsg(msg)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v1 -> {
                                mModel.requestShield(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // On success the same label picks which flag in bean to
                                        // update, matching the value just sent; for example,
                                        // blocking friend recommendations stores "2" in
                                        // is_shield_hy_group.
                                        switch (type) {
                                            case "屏蔽TA的好友推荐":
                                                bean.setIs_shield_hy_group("2");
                                                break;
                                            case "取消屏蔽TA的好友推荐":
                                                bean.setIs_shield_hy_group("1");
                                                break;
                                            case "屏蔽TA的密友推荐":
                                                bean.setIs_shield_my_group("2");
                                                break;
                                            case "取消屏蔽TA的密友推荐":
                                                bean.setIs_shield_my_group("1");
                                                break;
                                            case "屏蔽TA的粉丝推荐":
                                                bean.setIs_shield_fs_group("2");
                                                break;
                                            case "取消屏蔽TA的粉丝推荐":
                                                bean.setIs_shield_fs_group("1");
                                                break;
                                        }
                                        // Posts refresh code 560, then reloads the whole profile,
                                        // which replaces bean with a freshly parsed copy.
                                        EventBus.getDefault().post(new EventRefresh<>(560));
                                        loadDataFromServer();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                            }).show();
                }
            });
        });
        // The second right item opens a single chat prefilled with this user's id, display name
        // and avatar. Its "私信" label is set only on other users' profiles.
        znzToolBar.setOnIconRightClickListener2(v -> {
            if (!mDataManager.isLogin()) {
                mDataManager.showToast(getString(R.string.remind_vistor));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getUser_id());
            bundle.putString("type", "single");
            bundle.putString("name", DorvozaUtils.getUserName(bean));
            bundle.putString("headImg", bean.getHead_img());
            gotoActivity(ChatActivity.class, bundle);
        });
    }

    @Override
    protected void initializeView() {
        // The loading state is cleared by hideLoding at the end of a successful profile load.
        showLoding();
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        mModel.requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Parses responseObject, read only after super.onSuccess has run, into a new
                // UserBean that replaces any earlier one.
                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                //判断是否为自己
                if (bean.getUser_id().equals(mDataManager.readTempData("user_id"))) {
                    // Both branches show the more icon; only other users' profiles also get the 私信
                    // text that leads to chat.
                    isMine = true;
                    znzToolBar.setNavRightImg(R.mipmap.more_dian);
                } else {
                    isMine = false;
                    znzToolBar.setNavRightImg(R.mipmap.more_dian);
                    znzToolBar.setNavRightText2("私信");
                }
                ivUserHeader.loadHeaderImage(bean.getHead_img());
                mDataManager.setValueToView(tvUserName, DorvozaUtils.getUserName(bean));
                // The organisation name takes priority, and the company profile is the fallback
                // when it is blank.
                if (!StringUtil.isBlank(bean.getOrg_name())) {
                    mDataManager.setValueToView(tvUserType, bean.getOrg_name());
                } else {
                    mDataManager.setValueToView(tvUserType, bean.getCompany_profile());
                }
                // Tapping the avatar opens a single-image preview, but only when a head image URL
                // is present.
                ivUserHeader.setOnClickListener(view -> {
                    if (!StringUtil.isBlank(bean.getHead_img())) {
                        mDataManager.showImagePreviewSingle(activity, bean.getHead_img(), ivUserHeader
                        );
                    }
                });
                // Negative follow counts display as "0": for example, "-1" parses to -1, which is
                // below 0, so "0" is shown. Otherwise the raw string is shown, with "0" as the
                // fallback.
                if (StringUtil.stringToInt(bean.getFollow_count()) < 0) {
                    mDataManager.setValueToView(tvFocusCount, "0", "0");
                } else {
                    mDataManager.setValueToView(tvFocusCount, bean.getFollow_count(), "0");
                }
                mDataManager.setValueToView(tvFansCount, bean.getFans_count(), "0");
                DorvozaUtils.setActivityValue(activity, tvScoreCount, bean.getActivity());
                llFocus.setVisibility(View.VISIBLE);
                //处理关注按钮状态
                handleFocusStatus();
                // Clearing first keeps repeated loads, such as the reload after a shield change,
                // from stacking duplicate tabs.
                tabNames.clear();
                fragmentList.clear();
                tabNames.add("荐读");
                tabNames.add("路演");
                tabNames.add("电话会议");
                // The own-profile fragments take no user id, while other profiles pass id so that
                // each list loads that user's content.
                if (isMine) {
                    fragmentList.add(new ReadListFrag().newInstance("发布管理"));
                    fragmentList.add(new LiveListFrag().newInstance("我的直播", "路演"));
                    fragmentList.add(new LiveListFrag().newInstance("我的会议", "会议"));
                } else {
                    fragmentList.add(new ReadListFrag().newInstance("TA的荐读", id));
                    fragmentList.add(new LiveListFrag().newInstance("TA的主页", "路演", id));
                    fragmentList.add(new LiveListFrag().newInstance("TA的主页", "会议", id));
                }
                commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
                // The limit equals the fragment count (3), so every tab stays alive once it has
                // been created.
                commonViewPager.setOffscreenPageLimit(fragmentList.size());
                commonTabLayout.setupWithViewPager(commonViewPager);
                // Posted so that setIndicator runs on a later main-thread pass, after
                // setupWithViewPager has created the tabs.
                commonTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        DorvozaUtils.setIndicator(commonTabLayout);
                    }
                });
                // Tab 0 is the read tab. Switching tabs recomputes isReadTab and reruns
                // handleFocusStatus, so llFocusOne can appear only on tab 0.
                commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getPosition() == 0) {
                            isReadTab = true;
                        } else {
                            isReadTab = false;
                        }
                        handleFocusStatus();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                hideLoding();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through UserDetailAct$$ViewBinder once
        // the base class's onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llScore, R.id.tvFocus, R.id.tvFocusOne, R.id.llFocus, R.id.llFans})
    public void onViewClicked(View view) {
        // Visitors are stopped here, before any branch reads bean or sends a request.
        if (!mDataManager.isLogin()) {
            mDataManager.showToast(getString(R.string.remind_vistor));
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // tvFocus and tvFocusOne share one follow and unfollow toggle.
            case R.id.tvFocus:
            case R.id.tvFocusOne:
                boolean isFocus;
                // A gz_id above 0 means followed: for example, "42" parses to 42, which leads to
                // the unfollow dialog.
                if (StringUtil.stringToInt(bean.getGz_id()) > 0) {
                    isFocus = true;
                } else {
                    isFocus = false;
                }
                if (!isFocus) {
                    //未关注
                    Map<String, String> params = new HashMap<>();
                    // The follow request sends the viewer as m_user_id, the profile owner as
                    // b_user_id, the viewer's org_id, and type "2".
                    params.put("m_user_id", mDataManager.readTempData("user_id"));
                    params.put("b_user_id", bean.getUser_id());
                    params.put("org_id", mDataManager.readTempData("org_id"));
                    params.put("type", "2");
                    mModel.requestAddUserFocus(params, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("关注成功");
                            // Stores the new follow record id from the response and bumps the fan
                            // count with getNumUP, so the button and the count update without a
                            // reload.
                            bean.setGz_id(responseObject.getString("gz_id"));
                            bean.setFans_count(StringUtil.getNumUP(bean.getFans_count()));
                            mDataManager.setValueToView(tvFansCount, bean.getFans_count(), "0");
                            handleFocusStatus();
                            // Code 518 is posted after both a follow and an unfollow.
                            EventBus.getDefault().post(new EventRefresh<>(518));
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });

                } else {
                    //已关注-取消关注
                    new UIAlertDialog(activity).builder()
                            .setMsg("您是否要取消与此人的关注关系？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                Map<String, String> params = new HashMap<>();
                                // Unfollow deletes by the follow record id, so it relies on the
                                // gz_id from the last load or follow.
                                params.put("id", bean.getGz_id());
                                mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("取消关注成功");
                                        // Clearing gz_id and lowering the fan count with
                                        // getNumDown keep bean in step until the next load, and
                                        // handleFocusStatus then redraws the button from it.
                                        bean.setGz_id(null);
                                        bean.setFans_count(StringUtil.getNumDown(bean.getFans_count()));
                                        mDataManager.setValueToView(tvFansCount, bean.getFans_count(), "0");
                                        //关注按钮状态
                                        handleFocusStatus();
                                        EventBus.getDefault().post(new EventRefresh<>(518));
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                            }).show();
                }
                break;
            case R.id.llFocus:
                // The follow list is not opened; only a toast is shown.
                mDataManager.showToast("您暂时无法查看TA的关注列表");
                break;
            case R.id.llFans:
                // Opens the fan list of this profile, keyed by the id from the intent.
                bundle.putString("userId", id);
                bundle.putString("type", "TA的粉丝");
                gotoActivity(UserListActivity.class, bundle);
                break;
        }
    }

    /**
     * 处理关注按钮状态
     */
    final void handleFocusStatus() {
        // The own profile hides both follow controls. Otherwise, a gz_id above 0 shows the gray
        // followed state and hides llFocusOne. When not following, the red follow state shows,
        // with llFocusOne visible only while isReadTab is true; for example, not following while
        // on tab 1 hides it.
        if (isMine) {
            mDataManager.setViewVisibility(llFocusOne, false);
            mDataManager.setViewVisibility(tvFocus, false);
        } else {
            if (StringUtil.stringToInt(bean.getGz_id()) > 0) {
                tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
                tvFocus.setText("已关注");
                tvFocus.setBackgroundResource(R.drawable.line_gray);
                mDataManager.setViewVisibility(llFocusOne, false);
            } else {
                tvFocus.setTextColor(mDataManager.getColor(R.color.red));
                tvFocus.setText("+关注");
                tvFocus.setBackgroundResource(R.drawable.bg_focus);
                if (isReadTab) {
                    mDataManager.setViewVisibility(llFocusOne, true);
                } else {
                    mDataManager.setViewVisibility(llFocusOne, false);
                }
            }
        }
    }
}

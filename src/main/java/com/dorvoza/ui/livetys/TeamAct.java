/*
 * Shows a team's page: a follow button, a horizontal row of team members, three tabbed lists
 * (recommended reads, roadshows, conference calls) and a notice panel for blocked recommendations.
 * The team id and title come from the launching intent. loadDataFromServer then fetches the team
 * detail, which sets gzId, is_shield_group and isFocused, and also fetches the member list. gzId
 * is shared by the follow, unfollow and shield requests, and the nav-bar menu and follow button
 * read isFocused to choose their action. handleSheidState and handleFocusStatus repaint the panel
 * and button whenever that state changes, and successful changes post an EventRefresh on the
 * default EventBus.
 */
package com.dorvoza.ui.livetys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.adpater_t.AnalyHorizontalAdapter;
import com.dorvoza.base.BaseCoordinatorAct;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.home.read.ReadListFrag;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeamAct extends BaseCoordinatorAct<UserModel> {
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.llNoRead)
    LinearLayout llNoRead;

    private FragmentManager manager;
    private String id;
    private String title;
    private AnalyHorizontalAdapter adapter;
    private List<UserBean> dataList = new ArrayList<>();

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Id of the follow relation. A value of "0" from the team detail means the user does not
     * follow the team. Otherwise it is the id sent when unfollowing or when changing the shield
     * flag.
     */
    private String gzId;
    /**
     * True while the user follows the team. It decides whether the follow button follows or
     * unfollows, and whether the more menu opens at all.
     */
    private boolean isFocused;
    private String is_shield_group;//是否屏蔽1=否 2=屏蔽
    /**
     * True while the first tab is selected; the blocked notice can only show on that tab.
     */
    private boolean isReadTab = true;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_team, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        manager = getSupportFragmentManager();

        // Both extras are optional. Without them, id and title stay null and that null is what
        // reaches the title bar, the fragments and the requests.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected void initializeNavigation() {
        super.initializeNavigation();

        setTitleName(title);

        znzToolBar.setNavRightImg(R.mipmap.more_dian);
        // Only followers get the more menu; anyone else gets a toast asking them to follow the
        // team first. The popup receives the current shield flag, and the type its callback
        // reports is matched against the two entry labels below.
        znzToolBar.setOnNavRightClickListener(v -> {
            if (!isFocused) {
                mDataManager.showToast("请先关注该团队");
            } else {
                PopupWindowManager.getInstance(activity)
                        .showTeamDetail(znzToolBar.getNavRightImg(), activity, is_shield_group, (type, values) -> {
                            switch (type) {
                                // Block branch: after the user confirms, it sends the relation id
                                // with is_shield_group "2". On success it stores "2" locally and
                                // redraws the notice, so the screen matches the server without a
                                // reload.
                                case "屏蔽来自该团队的推荐":
                                    new UIAlertDialog(activity).builder()
                                            .setMsg("您是否要屏蔽来自该团队的推荐？")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", view -> {
                                                Map<String, String> params = new HashMap<>();
                                                params.put("id", gzId);
                                                params.put("is_shield_group", "2");
                                                mModel.requestTeamShield(params, new ZnzHttpListener() {

                                                    @Override
                                                    public void onSuccess(JSONObject responseOriginal) {
                                                        super.onSuccess(responseOriginal);
                                                        mDataManager.showToast("屏蔽成功");

                                                        is_shield_group = "2";
                                                        handleSheidState();

                                                        EventBus.getDefault().post(new EventRefresh<>(560));
                                                    }

                                                    @Override
                                                    public void onFail(String error) {
                                                        super.onFail(error);
                                                    }
                                                });
                                            }).show();
                                    break;
                                // Unblock mirrors the block branch but uses "1". A failed request
                                // only runs the base onFail, so the local flag stays as it was.
                                case "取消屏蔽来自该团队的推荐":
                                    new UIAlertDialog(activity).builder()
                                            .setMsg("您是否要取消屏蔽来自该团队的推荐")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", v2 -> {
                                                Map<String, String> params = new HashMap<>();
                                                params.put("id", gzId);
                                                params.put("is_shield_group", "1");
                                                mModel.requestTeamShield(params, new ZnzHttpListener() {

                                                    @Override
                                                    public void onSuccess(JSONObject responseOriginal) {
                                                        super.onSuccess(responseOriginal);
                                                        mDataManager.showToast("取消成功");

                                                        is_shield_group = "1";
                                                        handleSheidState();

                                                        EventBus.getDefault().post(new EventRefresh<>(560));
                                                    }

                                                    @Override
                                                    public void onFail(String error) {
                                                        super.onFail(error);
                                                    }
                                                });
                                            }).show();
                                    break;
                                default:
                                    break;
                            }
                        });
            }
        });
    }

    @Override
    protected void initializeView() {
        tabNames.add("荐读");
        tabNames.add("路演");
        tabNames.add("电话会议");

        // Fragment order must match tabNames. Position 0 must stay the read list, because the tab
        // listener treats position 0 as the read tab.
        fragmentList.add(ReadListFrag.newInstance("团队荐读", id));
        fragmentList.add(LiveListFrag.newInstance("团队主页", "路演", id));
        fragmentList.add(LiveListFrag.newInstance("团队主页", "会议", id));
        commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);

        // Deferred with post so it runs on a later pass of the main thread, after the tabs added
        // by setupWithViewPager are in place.
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });

        // With three pages the limit is 3, more than the two neighbours any page can have, so
        // switching tabs never drops another tab's page.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    isReadTab = true;
                } else {
                    isReadTab = false;
                }

                // Recomputed on every tab change, because the notice depends on both the selected
                // tab and the shield flag.
                handleSheidState();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter = new AnalyHorizontalAdapter(dataList);
        adapter.setFrom("团队");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRefresh.setLayoutManager(layoutManager);
        rvRefresh.setAdapter(adapter);
    }

    /**
     * Shows llNoRead only when the read tab is selected and is_shield_group is exactly "2". For
     * example, flag "2" on tab 0 shows it; flag "2" on tab 1, or flag "1", null or blank on tab 0,
     * hides it.
     */
    private void handleSheidState() {
        if (isReadTab) {
            if (StringUtil.isBlank(is_shield_group) || !is_shield_group.equals("2")) {//未屏蔽
                mDataManager.setViewVisibility(llNoRead, false);
            } else {
                mDataManager.setViewVisibility(llNoRead, true);
            }
        } else {
            mDataManager.setViewVisibility(llNoRead, false);
        }
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> deatilParams = new HashMap<>();
        // Both requests send the logged-in user's id, read from temporary storage, together with
        // the team id as org_group_ids.
        deatilParams.put("login_user_id", mDataManager.readTempData("user_id"));
        deatilParams.put("org_group_ids", id);
        mModel.requestTeamDetail(deatilParams, new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                gzId = responseObject.getString("gz_id");
                // A blank shield flag is treated as "1" (not blocked), so later checks see a
                // definite value.
                is_shield_group = responseObject.getString("is_shield_group");
                if (StringUtil.isBlank(is_shield_group)) {
                    is_shield_group = "1";
                }
                handleSheidState();

                // A gz_id of "0" means no follow relation exists; any other value is kept as the
                // relation id.
                if (gzId.equals("0")) {
                    isFocused = false;
                } else {
                    isFocused = true;
                }
                handleFocusStatus();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        params.put("org_group_ids", id);
        // Requests the team's members with limit set to 30.
        params.put("limit", "30");
        mModel.requestTeamUserList(params, new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing before adding makes a reload replace the row instead of appending
                // duplicates. The member array is parsed from the response's object field.
                dataList.clear();
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                adapter.notifyDataSetChanged();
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
        // Fills the @Bind fields and hooks up the tvFocus click through the generated
        // TeamAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvFocus)
    public void onViewClicked() {
        // Follow branch: sends the user id, the team id as group_id and type "4". The gz_id in the
        // reply is kept so a later unfollow or shield call can name this relation.
        if (!isFocused) {
            Map<String, String> params = new HashMap<>();
            params.put("m_user_id", mDataManager.readTempData("user_id"));
            params.put("group_id", id);
            params.put("type", "4");

            mModel.requestAddUserFocus(params, new ZnzHttpListener() {

                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    gzId = responseObject.getString("gz_id");
                    mDataManager.showToast("关注成功");
                    isFocused = true;
                    handleFocusStatus();

                    EventBus.getDefault().post(new EventRefresh<>(518));
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        } else {
            // Unfollowing asks for confirmation first and then deletes the relation by gzId.
            new UIAlertDialog(activity).builder()
                    .setMsg("您是否要取消与此团队的关注关系？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", view -> {
                        Map<String, String> params = new HashMap<>();
                        params.put("id", gzId);
                        mModel.requestDeleteUserFocus(params, new ZnzHttpListener() {

                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("取消关注成功");
                                // On success the button switches back to the unfollowed look, and
                                // an EventRefresh is posted just as after following.
                                isFocused = false;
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
    }

    /**
     * Followed shows grey "已关注" (followed) text on the grey outline; not followed shows red "+关注"
     * (+follow) text on the focus background.
     */
    private void handleFocusStatus() {
        if (isFocused) {
            tvFocus.setTextColor(mDataManager.getColor(R.color.gray30));
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.line_gray);
        } else {
            tvFocus.setTextColor(mDataManager.getColor(R.color.red));
            tvFocus.setText("+关注");
            tvFocus.setBackgroundResource(R.drawable.bg_focus);
        }
    }
}

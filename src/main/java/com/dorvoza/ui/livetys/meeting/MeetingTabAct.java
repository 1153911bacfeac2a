/*
 * Shows three meeting lists as pages of a ViewPager tied to a tab strip, under a toolbar whose
 * search box opens a shared search screen and whose right-side text button gates publishing a
 * meeting. Views are bound with ButterKnife in onCreate. Analysts can publish straight away. For
 * other logged-in users, the click handler fetches the user record and uses its two state codes to
 * choose between a dialog and the add screen. loadDataFromServer fetches the same record into the
 * shared bean field.
 */
package com.dorvoza.ui.livetys.meeting;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.bean.UserBean;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.dorvoza.ui.livetys.LiveListFrag;
import com.dorvoza.ui.livetys.manager.LiveAddActivity;
import com.dorvoza.ui.livetys.manager.LiveAgreementActivity;
import com.dorvoza.ui.login.UploadCardAct;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingTabAct extends BaseActivity<UserModel> {

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    /**
     * Latest user record parsed from a user-info response; both loadDataFromServer and the publish
     * click handler write it, so whichever response arrives last wins.
     */
    UserBean bean;
    /**
     * Support fragment manager handed to the pager adapter; it is set in initializeVariate.
     */
    private FragmentManager manager;
    /**
     * Index-aligned with fragmentList: entry i titles page i, so both lists must grow together and
     * in the same order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tab_layout, 2};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        manager = getSupportFragmentManager();
    }

    @Override
    protected void initializeNavigation() {
        znzToolBar.setSearchHint("电话会议");
        // With editing off, a tap on the search field is handled by the search click listener set
        // further down.
        znzToolBar.setEnableEdit(false);
        znzToolBar.setSearchRightImage2(R.mipmap.meeting_rili);
        znzToolBar.setSearchRightText("发布");
        // The second right-side image just closes this screen.
        znzToolBar.setOnSearchRightClickListener2(v -> finish());
        znzToolBar.setOnSearchRightClickListener(v -> {
            // Visitors only get a toast, and no request is sent.
            if (!mDataManager.isLogin()) {
                mDataManager.showToast(getString(R.string.remind_vistor));
            } else
                try {
                    Bundle bundle = new Bundle();
                    // Analysts skip the certification lookup and go straight to the add screen,
                    // with the "from" extra marking the entry point.
                    if (mDataManager.isAnalyst()) {
                        bundle.putString("from", "添加会议");
                        gotoActivity(LiveAddActivity.class, bundle);
                    } else {
                        // Non-analysts: check the certification state before allowing a meeting to be published
                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", mDataManager.readTempData("user_id"));
                        // The Bundle created above is captured by this callback and filled inside
                        // it, so its extras are only complete once the response has arrived.
                        mModel.requestUserInfo(params, new ZnzHttpListener() {

                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // Parses responseObject rather than the raw responseOriginal
                                // argument, after super.onSuccess has run.
                                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                                if (bean != null) {
                                    bundle.putSerializable("bean", bean);
                                    // auth_state picks the outcome: 1 goes on to the data_state
                                    // checks, 2 shows a pending notice, 3 opens the add screen
                                    // with the user record attached, and 4 or 5 ask for the
                                    // analyst agreement again. Any other value does nothing.
                                    switch (bean.getAuth_state()) {
                                        case "1":
                                            // When isApprovedAlready is true, the data_state codes
                                            // are skipped, the user is offered the agreement
                                            // screen, and return leaves onSuccess at once.
                                            if (mDataManager.isApprovedAlready()) {
                                                new UIAlertDialog(activity).builder()
                                                        .setMsg("很抱歉，您还未进行分析师认证，请先提交分析师认证。")
                                                        .setNegativeButton("取消", null)
                                                        .setPositiveButton("确定", v -> gotoActivity(LiveAgreementActivity.class))
                                                        .show();
                                                return;
                                            }
                                            // data_state 1 prompts for the agreement, 2 and 4
                                            // offer the card upload screen, and 3 shows an
                                            // in-review notice with a no-op button. Other values
                                            // show nothing.
                                            switch (bean.getData_state()) {
                                                case "1":
                                                    new UIAlertDialog(activity).builder()
                                                            .setMsg("很抱歉，您还未进行分析师认证，请先提交分析师认证。")
                                                            .setNegativeButton("取消", null)
                                                            .setPositiveButton("确定", v -> gotoActivity(LiveAgreementActivity.class))
                                                            .show();

                                                    break;
                                                case "2":
                                                    new UIAlertDialog(context).builder()
                                                            .setMsg(context.getString(R.string.auth_limit_remind))
                                                            .setNegativeButton("取消", null)
                                                            .setPositiveButton("去认证", v -> mDataManager.gotoActivity(UploadCardAct.class)).show();
                                                    break;
                                                case "3":
                                                    new UIAlertDialog(context).builder()
                                                            .setMsg(context.getString(R.string.remind_authing))
                                                            .setPositiveButton("确定", v -> {
                                                            })
                                                            .show();
                                                    break;
                                                case "4":
                                                    new UIAlertDialog(context).builder()
                                                            .setMsg("很抱歉，您的资料审核未通过")
                                                            .setNegativeButton("取消", null)
                                                            .setPositiveButton("确定", v -> mDataManager.gotoActivity(UploadCardAct.class))
                                                            .show();
                                                    break;
                                            }
                                            break;
                                        case "2":
                                            new UIAlertDialog(activity).builder()
                                                    .setMsg("你的直播认证资料正在审核中,请耐心等待")
                                                    .setPositiveButton("确定", v -> {
                                                    }).show();
                                            break;
                                        case "3":
                                            // Only this branch opens the add screen for
                                            // non-analysts, so the bundle carries both the bean
                                            // and the "from" marker.
                                            bundle.putString("from", "添加会议");
                                            gotoActivity(LiveAddActivity.class, bundle);
                                            break;
                                        case "4":
                                        case "5":
                                            new UIAlertDialog(activity).builder()
                                                    .setMsg("很抱歉，您的分析师认证审核未通过，请重新提交分析师认证。")
                                                    .setNegativeButton("取消", null)
                                                    .setPositiveButton("确定", v -> gotoActivity(LiveAgreementActivity.class)).show();

                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                // There is no screen-specific failure handling; the click leads to
                                // nothing beyond what the base listener does.
                                super.onFail(error);
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception while building or sending the request is only printed, and the
                    // click has no further effect.
                    e.printStackTrace();
                }
        });
        znzToolBar.setOnSearchClickListener(v -> {
            // Saved before navigating so the search screen can pick up the content type from temp
            // data.
            mDataManager.saveTempData("SearchType", "电话会议");
            gotoActivity(SearchCommonActivity.class);
        });
    }

    @Override
    protected void initializeView() {
        // Three titles and three fragments are added in matching order; each LiveListFrag gets its
        // own list kind plus the same category argument.
        tabNames.add("最新");
        tabNames.add("回放");
        tabNames.add("我的");
        fragmentList.add(LiveListFrag.newInstance("预告直播", "会议"));
        fragmentList.add(LiveListFrag.newInstance("往期回放", "会议"));
        fragmentList.add(LiveListFrag.newInstance("我的会议", "会议"));
        commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set first.
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Posted so the indicator is adjusted after the tab layout has been laid out and its tab
        // views have sizes.
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });
        // The limit equals the page count (3), so with three pages every list fragment stays alive
        // while swiping and none is rebuilt when revisited.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {
        // Pre-fetches the user record into bean; the publish click handler still requests it again
        // rather than reading this copy.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bean = JSON.parseObject(responseObject.toString(), UserBean.class);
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
        // Runs after super.onCreate; the lookups go through the activity's current content view,
        // so the layout has to be in place by then.
        ButterKnife.bind(this);
    }
}

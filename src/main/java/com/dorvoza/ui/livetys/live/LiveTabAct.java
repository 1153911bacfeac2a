/*
 * Shows a four-tab pager of list fragments and lets the toolbar's right-hand button start
 * publishing after the user's status is checked. Setup runs through the BaseActivity hooks:
 * initializeVariate creates the fragment manager and the model, initializeNavigation wires the
 * toolbar, initializeView builds the tabs from two parallel lists, and loadDataFromServer fetches
 * the user record into bean. For analysts the publish button opens the add screen directly. For
 * other users it fetches the user record again and branches on its auth and data states, either
 * showing a dialog or opening a screen. The two view fields are filled by ButterKnife in onCreate.
 */
package com.dorvoza.ui.livetys.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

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
import com.dorvoza.ui.series.SeriesListFrag;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类描述：路演 直播 列表
 */

public class LiveTabAct extends BaseActivity<UserModel> {
    /**
     * Latest user record parsed from a user-info response. Both loadDataFromServer and the publish
     * click's callback assign it, so whichever response arrives last wins.
     */
    UserBean bean;

    private FragmentManager manager;
    /**
     * Tab titles, kept index-aligned with fragmentList, so entry i of one labels entry i of the
     * other and both must be added to in the same order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The generated LiveTabAct$$ViewBinder assigns these package-private fields directly, so they
     * cannot be made private.
     */
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;

    @Override
    protected int[] getLayoutResource() {
        // The layout id is the first element; the second value is passed to BaseActivity as it
        // stands.
        return new int[]{R.layout.common_tab_layout,2};
    }

    @Override
    protected void initializeVariate() {
        manager = getSupportFragmentManager();
        // mModel is assigned here, and both user-info requests below call it, so they depend on
        // this hook having run.
        mModel=new UserModel(activity,this);
    }

    @Override
    protected void initializeNavigation() {
        znzToolBar.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchCommonActivity.class);
            }
        });
        // Editing is turned off, so the search field acts only as a button and opens the common
        // search screen through the listener above.
        znzToolBar.setEnableEdit(false);
        znzToolBar.setSearchHint("路演");
        znzToolBar.setSearchRightText("发布");
        znzToolBar.setOnSearchRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visitors who are not logged in get a toast and nothing is requested.
                if (!mDataManager.isLogin()) {
                    mDataManager.showToast(getString(R.string.remind_vistor));
                } else {
                    try {
                        Bundle bundle = new Bundle();
                        // Analysts skip every status check and go straight to the add screen,
                        // carrying the same from extra that auth state 3 uses.
                        if (mDataManager.isAnalyst()) {
                            bundle.putString("from", "添加路演");
                            gotoActivity(LiveAddActivity.class, bundle);
                        } else {
                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", mDataManager.readTempData("user_id"));
                            // Other users have their record fetched fresh on each click instead of
                            // reading the field bean, so the branches below see current states.
                            mModel.requestUserInfo(params, new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // Parsed from the listener's responseObject after the super
                                    // call has run; a null result makes the click do nothing.
                                    bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                                    if (bean != null) {
                                        // The record is put in the bundle before branching, but
                                        // only the auth state 3 path passes the bundle to another
                                        // screen.
                                        bundle.putSerializable("bean", bean);
                                        // Auth states: 1 checks further, 2 shows a waiting dialog,
                                        // 3 opens the add screen, and 4 and 5 share a resubmit
                                        // dialog; any other value matches no case and nothing
                                        // happens.
                                        switch (bean.getAuth_state()) {
                                            case "1":
                                                // When isApprovedAlready is true, the data state is
                                                // not read, and the dialog's confirm button opens
                                                // the agreement screen.
                                                if (mDataManager.isApprovedAlready()) {
                                                    new UIAlertDialog(activity).builder().setMsg("很抱歉，您还未进行分析师认证，请先提交分析师认证。")
                                                            .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            gotoActivity(LiveAgreementActivity.class);
                                                        }
                                                    }).show();
                                                } else {
                                                    // Data states: 1 offers the agreement screen, 2 and
                                                    // 4 offer the upload-card screen, and 3 shows an
                                                    // information dialog; other values do nothing.
                                                    switch (bean.getData_state()) {
                                                        case "1":
                                                            new UIAlertDialog(activity).builder().setMsg("很抱歉，您还未进行分析师认证，请先提交分析师认证。")
                                                                    .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    gotoActivity(LiveAgreementActivity.class);
                                                                }
                                                            }).show();
                                                            break;
                                                        case "2":
                                                            // This dialog and the next two are built with
                                                            // context and navigate through
                                                            // mDataManager.gotoActivity, where the other
                                                            // branches use activity and the activity's own
                                                            // gotoActivity.
                                                            new UIAlertDialog(context).builder().setMsg(context.getString(R.string.auth_limit_remind))
                                                                    .setNegativeButton("取消", null).setPositiveButton("去认证", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    mDataManager.gotoActivity(UploadCardAct.class);
                                                                }
                                                            }).show();
                                                            break;
                                                        case "3":
                                                            new UIAlertDialog(context).builder().setMsg(context.getString(R.string.remind_authing))
                                                                    .setPositiveButton("确定", new View.OnClickListener() {
                                                                        // The confirm handler is empty, so this button runs
                                                                        // no action of its own.
                                                                        @Override
                                                                        public void onClick(View v) {

                                                                        }
                                                                    }).show();
                                                            break;
                                                        case "4":
                                                            new UIAlertDialog(context).builder().setMsg("很抱歉，您的资料审核未通过")
                                                                    .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    mDataManager.gotoActivity(UploadCardAct.class);
                                                                }
                                                            }).show();
                                                            break;
                                                    }
                                                }
                                                break;
                                            case "2":
                                                new UIAlertDialog(activity).builder().setMsg("你的直播认证资料正在审核中,请耐心等待")
                                                        .setPositiveButton("确定", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {

                                                            }
                                                        }).show();
                                                break;
                                            case "3":
                                                bundle.putString("from", "添加路演");
                                                gotoActivity(LiveAddActivity.class, bundle);
                                                break;
                                            case "4":
                                            // Case 4 has no body and falls through, so states 4
                                            // and 5 show the same dialog.
                                            case "5":
                                                new UIAlertDialog(activity).builder().setMsg("很抱歉，您的分析师认证审核未通过，请重新提交分析师认证。")
                                                        .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        gotoActivity(LiveAgreementActivity.class);
                                                    }
                                                }).show();
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    // Failure is left to the base listener; no dialog or screen
                                    // follows.
                                    super.onFail(error);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Exceptions thrown while building the bundle or issuing the request are
                        // only logged.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initializeView() {
        // Four titles for the four fragments added below in the same order; the adapter receives
        // both lists together.
        tabNames.add("推荐订阅");
        tabNames.add("最新");
        tabNames.add("回放");
        tabNames.add("我的");
        // The first tab is a series list; the other three are LiveListFrag instances that differ
        // only in their first argument and share the same second argument.
        fragmentList.add(new SeriesListFrag().newInstance("推荐"));//推荐订阅
        fragmentList.add(new LiveListFrag().newInstance("预告直播","路演"));//最新
        fragmentList.add(new LiveListFrag().newInstance("往期回放","路演"));//回放
        fragmentList.add(new LiveListFrag().newInstance("我的直播","路演"));//我的
        commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter has to be
        // set first.
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Posted so setIndicator runs later on the UI thread, after this setup has finished and
        // the tabs created just above exist.
        commonTabLayout.post(new Runnable() {
            @Override
            public void run() {
                DorvozaUtils.setIndicator(commonTabLayout);
            }
        });
        // With four pages the limit is 4, above the 3 neighbours any page can have, so no page is
        // destroyed when the user swipes away from it.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {
        // Fetches the user record once on load to fill bean; nothing on screen is updated from it
        // here.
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
        // Binds the annotated fields through the generated binder after the base onCreate has run.
        ButterKnife.bind(this);
    }
}

/*
 * Preference selection screen that loads categories from the server and shows each one as a tab
 * holding a FavSettingFragment. The reset and submit buttons post EventBus events. Flag 519
 * carries the current tab's id, and flag 520 asks every fragment to add its picks to the static
 * preferenceList. The click and the MAIN-mode subscribers both run on the main thread, so EventBus
 * delivers 520 before post returns and the list is filled when it is checked. The picks are then
 * sent as JSON, and what happens after a successful save depends on the "type" extra.
 */
package com.dorvoza.ui.login;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.bean.FavBean;
import com.dorvoza.bean.PreferenceListBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.TabHomeActivity;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.ActivityStackManager;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FavSettingActivity extends BaseActivity<UserModel> {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.tvReset)
    TextView tvReset;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    private FragmentManager manager;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<FavBean> favList = new ArrayList<>();

    /**
     * Static list shared with FavSettingFragment. During the 520 event each page with picks
     * appends one entry. It is cleared here before each submit, and after a successful save in
     * the "个人" and default branches.
     */
    public static List<PreferenceListBean> preferenceList = new ArrayList<>();
    private String preference;
    private String type;
    private String favId;
    private String selectFav;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_fav_setting, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        manager = getSupportFragmentManager();
        // type is set only when the launching Intent carries a "type" extra. Both the title and
        // the post-submit branch read it.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initializeNavigation() {
        if (type.equals("研究行业")) {
            setTitleName("研究行业");
        } else {
            setTitleName("偏好选择");
        }
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        mModel.requestInterestParent(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                tabNames.clear();
                favList.clear();
                fragmentList.clear();

                // The response's "object" field is parsed as an array of FavBean. Each bean yields
                // one tab name and one fragment at the same index.
                favList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), FavBean.class));

                for (FavBean bean : favList) {
                    tabNames.add(bean.getName());
                }

                for (int i = 0; i < tabNames.size(); i++) {
                    // Each fragment gets its category's item list and id. It uses the id to pick
                    // out reset events meant for it.
                    fragmentList.add(FavSettingFragment.newInstance(favList.get(i).getPreList(),favList.get(i).getId()));
                }


                // favId starts at the first category and then follows the selected tab through the
                // listener below. Reset sends it.
                favId = favList.get(0).getId();

                commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
                commonTabLayout.setupWithViewPager(commonViewPager);
                //把TabLayout和ViewPager联系起来
                commonViewPager.setOffscreenPageLimit(favList.size());

                commonTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        favId = favList.get(tab.getPosition()).getId();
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
                hideLoding();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tvReset, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReset:
                // Only the fragment whose industryId equals favId clears its tags.
                EventBus.getDefault().post(new EventRefresh<>(519,favId));
                break;
            case R.id.tvSubmit:

                // The list is emptied before posting so that it holds only the picks gathered by
                // this submit.
                preferenceList.clear();
                EventBus.getDefault().post(new EventRefresh<>(520));

                if (!preferenceList.isEmpty()) {
                    preference = JSON.toJSONString(preferenceList);
                }
                // With nothing picked, a toast is shown and no request is made.
                if (StringUtil.isBlank(preference)) {
                    mDataManager.showToast("请选择偏好");
                    return;
                }

                KLog.e(preference);
                Map<String, String> params = new HashMap<>();
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("org_id", mDataManager.readTempData("org_id"));
                // pre_list is the JSON array of PreferenceListBean entries, one for each page that
                // has picks.
                params.put("pre_list", preference);
                mModel.requestInterestParentUpdate(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Joins the selectFav text of each entry with commas. For example, entries
                        // "A,B" and "C" give "A,B,C". It posts 513 and 537, stores the text under
                        // "selectFav", empties the shared list and closes the screen.
                        if (type.equals("个人")) {
                            for (PreferenceListBean listBean : preferenceList) {
                                if (StringUtil.isBlank(selectFav)) {
                                    selectFav = listBean.getSelectFav();
                                } else {
                                    selectFav = selectFav + ","
                                            + listBean.getSelectFav();
                                }
                            }
                            EventBus.getDefault().post(new EventRefresh<>(513,
                                    selectFav, type));
                            EventBus.getDefault().post(new EventRefresh<>(537));
                            mDataManager.saveTempData("selectFav", selectFav);
                            preferenceList.clear();
                            finish();
                        } else if (type.equals("研究行业")) {
                            for (PreferenceListBean listBean : preferenceList) {
                                if (StringUtil.isBlank(selectFav)) {
                                    selectFav = listBean.getSelectFav();
                                } else {
                                    selectFav = selectFav + ","
                                            + listBean.getSelectFav();
                                }
                            }
                            EventBus.getDefault().post(new EventRefresh<>(545,
                                    selectFav, type));
                            finish();
                        } else {
                            // For any other type, this clears the activity stack, opens
                            // TabHomeActivity and records the login flag.
                            preferenceList.clear();
                            ActivityStackManager.getInstance().killAllActivity();
                            gotoActivity(TabHomeActivity.class);
                            mDataManager.saveBooleanTempData("is_login", true);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });

                break;
        }
    }
}

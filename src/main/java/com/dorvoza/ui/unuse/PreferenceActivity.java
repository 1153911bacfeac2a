/*
 * Builds a tabbed screen with one PreferenceFragment per group returned by the server. It
 * remembers which group's tab is showing. On submit it joins the selections held in the static
 * preferenceList into comma-separated text and id strings. It then posts them on EventBus with an
 * event code chosen by type and closes the screen. Reset posts the id of the current tab instead.
 * Destroying the activity empties preferenceList.
 */
package com.dorvoza.ui.unuse;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.dorvoza.R;
import com.dorvoza.adapter.ViewPageAdapter;
import com.dorvoza.bean.FavBean;
import com.dorvoza.bean.PreferenceListBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 偏好设置 & 研究行业
 */
public class PreferenceActivity extends BaseActivity<UserModel> {
    /**
     * preferenceList is static and shared by every instance. This class only reads it on submit
     * and empties it in onDestroy, so entries persist until then.
     */
    public static List<PreferenceListBean> preferenceList = new ArrayList<>();
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.tvReset)
    TextView tvReset;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    private String type;  //判断进入偏好设置是显示 研究行业 还是 偏好标签
    /**
     * preIndustryIds is passed unchanged to every PreferenceFragment, together with type.
     */
    private String preIndustryIds;

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager manager;
    private List<FavBean> favList = new ArrayList<>();

    private String selectFavStr;
    private String selectFavIds;
    /**
     * favId holds the id of the tab currently shown. It starts at the first group's id, follows
     * tab selection, and is what reset sends.
     */
    private String favId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_fav_setting, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        manager = getSupportFragmentManager();
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("industryIds")) {
            preIndustryIds = getIntent().getStringExtra("industryIds");
        }
    }

    @Override
    protected void initializeNavigation() {
        // type must be non-null here because equals is called on it; both branches set the title
        // to type's text.
        if (type.equals("偏好标签")) setTitleName("偏好标签");
        else setTitleName(type);
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        // The loading indicator is hidden in both onSuccess and onFail, so either response path
        // clears it.
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));

        mModel.requestInterestParent(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing the three lists first makes a repeated load rebuild the tabs rather
                // than append to them.
                tabNames.clear();
                favList.clear();
                fragmentList.clear();

                favList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), FavBean.class));

                for (FavBean bean : favList) {
                    tabNames.add(bean.getName());
                }
                // Tab i, fragment i and favList entry i stay aligned, which onTabSelected relies
                // on to map a tab position to its favId.
                for (int i = 0; i < tabNames.size(); i++) {
                    fragmentList.add(PreferenceFragment.newInstance(favList.get(i).getPreList(), favList.get(i).getId(), preIndustryIds, type));
                }
                if (!favList.isEmpty()) {
                    favId = favList.get(0).getId();
                }

                commonViewPager.setAdapter(new ViewPageAdapter(manager, tabNames, fragmentList));
                commonTabLayout.setupWithViewPager(commonViewPager);
                // post puts the indicator change on the tab layout's message queue, so it runs
                // after the tabs created by setupWithViewPager are in place.
                commonTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        DorvozaUtils.setIndicator(commonTabLayout);//动态设置tab的指示长度
                    }
                });

                // Keeping as many offscreen pages as there are tabs means no tab's fragment is
                // torn down while the user swipes between them.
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
        // Emptying the static list here keeps one visit's selections out of the next.
        preferenceList.clear();
    }

    @OnClick({R.id.tvSubmit, R.id.tvReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit: //提交
                // Event 520 is posted before the empty check, so it goes out even when the submit
                // is refused.
                EventBus.getDefault().post(new EventRefresh<>(520));
                if (preferenceList.isEmpty()) {
                    mDataManager.showToast("请选择" + type);
                } else {
                    // While a running string is blank, the next value replaces it; otherwise the
                    // value is added after a comma. For example, entries "a"/"1" then "b"/"2" give
                    // "a,b" and "1,2".
                    for (PreferenceListBean listBean : preferenceList) {
                        if (StringUtil.isBlank(selectFavStr)) selectFavStr = listBean.getSelectFav();
                        else selectFavStr += "," + listBean.getSelectFav();
                        if (StringUtil.isBlank(selectFavIds))
                            selectFavIds = listBean.getPre_industry_ids();
                        else
                            selectFavIds += "," + listBean.getPre_industry_ids();
                    }

                    KLog.e(selectFavStr);
                    KLog.e(selectFavIds);

                    // Only the two known type values post a result; with any other type the screen
                    // just closes.
                    switch (type) {
                        case "偏好标签":
                            EventBus.getDefault().post(new EventRefresh<>(546, selectFavStr, selectFavIds));
                            break;
                        case "研究行业":
                            EventBus.getDefault().post(new EventRefresh<>(545, selectFavStr, selectFavIds));
                            break;
                        default:
                            break;
                    }
                    finish();
                }
                break;
            case R.id.tvReset: //重置
                // Reset only posts the current tab's favId; it neither touches preferenceList nor
                // closes the screen.
                EventBus.getDefault().post(new EventRefresh<>(519, favId));
                break;
        }
    }
}

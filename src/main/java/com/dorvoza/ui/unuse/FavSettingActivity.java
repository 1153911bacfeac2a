/*
 * Shows a preference-picking screen whose title depends on an optional "type" intent extra. It
 * asks the server for a list of FavBean groups using the stored user_id and org_id. The result
 * replaces favList in place and is shown through FavSettingAdapter in the RecyclerView. The reset
 * and submit buttons reach onViewClicked through ButterKnife binding. FavSettingFragment instances
 * fill the static preferenceList with their selections.
 */
package com.dorvoza.ui.unuse;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.FavSettingAdapter;
import com.dorvoza.bean.FavBean;
import com.dorvoza.bean.PreferenceBean;
import com.dorvoza.bean.PreferenceListBean;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 偏好选择页
 */
public class FavSettingActivity extends BaseActivity<UserModel> {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.tvReset)
    TextView tvReset;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;

    private FavSettingAdapter adapter;
    private List<FavBean> favList = new ArrayList<>();
    private String type;
    private String favId;
    private String preference;
    private String selectFav;

    /**
     * Shared by every instance. FavSettingFragment appends one entry per fragment with selections
     * each time it handles event flag 520. Nothing in this class clears it.
     */
    public static List<PreferenceListBean> preferenceList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_fav_setting, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        // Without the extra, type stays null. The constant-first equals below then picks the
        // "偏好选择" title instead of throwing.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initializeNavigation() {
        if ("研究行业".equals(type)) {
            setTitleName("研究行业");
        } else {
            setTitleName("偏好选择");
        }

        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
        // The adapter keeps a reference to favList, so later updates must change that same list
        // rather than assign a new one.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        adapter = new FavSettingAdapter(favList, activity);
        rvRefresh.setLayoutManager(manager);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        // Every showLoding is matched by a hideLoding in both the success and the failure
        // callback.
        showLoding();
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        mModel.requestInterestParent(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject networkData) {
                super.onSuccess(networkData);
                // The list is cleared and refilled in place so the adapter's reference stays
                // valid. The "object" field of the response is parsed as a JSON array of FavBean.
                favList.clear();
                favList.addAll(JSONArray.parseArray(networkData.getString("object"), FavBean.class));
                adapter.notifyDataSetChanged();
                hideLoding();
            }

            @Override
            public void onFail(String e) {
                super.onFail(e);
                hideLoding();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tvReset, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Branches on the id of the tapped view, since tvReset and tvSubmit share this handler.
        switch (view.getId()) {
            case R.id.tvReset:
                break;
            case R.id.tvSubmit:
                for (FavBean favBean : favList) {
                    for (PreferenceBean preBean : favBean.getPreList()) {
                        if (preBean.isSelect()) {
                        }
                    }
                }
                break;
        }
    }
}

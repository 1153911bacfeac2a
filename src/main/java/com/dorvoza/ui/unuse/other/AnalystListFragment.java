/*
 * Shows analysts in a RecyclerView with an index sidebar, loaded from the server and narrowed by
 * an optional industry filter. loadDataFromServer requests the analysts, passing ind_id when one
 * is set. It converts each UserBean into a ContactBean for the adapter and refreshes the list.
 * Tapping the industry row either closes the open popup or fetches the industry categories for the
 * stored org_id and shows them. Picking an industry stores its id, updates the label and reloads
 * the list. Tapping an analyst opens AnalystHomeActivity with that analyst's user id.
 */
package com.dorvoza.ui.unuse.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.CategoryBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.model.CommonModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.unuse.Analyst.AnalystHomeActivity;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.views.contact.ContactBean;
import com.dorvoza.views.contact.ContactListAdapter;
import com.dorvoza.views.contact.common.IndexBar;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分析师列表
 */
public class AnalystListFragment extends BaseFragment<UserModel> {

    @Bind(R.id.rvAnalyst)
    RecyclerView rvAnalyst;
    @Bind(R.id.sidebar)
    IndexBar sidebar;
    @Bind(R.id.rlAnalyst)
    RelativeLayout rlAnalyst;
    @Bind(R.id.llIndustry)
    LinearLayout llIndustry;
    @Bind(R.id.tvIndustry)
    TextView tvIndustry;
    @Bind(R.id.ivArrow)
    ImageView ivArrow;

    private ContactListAdapter adapter;
    /**
     * This list is handed to the adapter once in initializeView. After that it is cleared and
     * refilled in place, then the adapter is notified.
     */
    private ArrayList<ContactBean> dataList = new ArrayList<>();
    /**
     * Holds the raw server beans from the latest successful load. It is rebuilt on every load.
     */
    private ArrayList<UserBean> analystList = new ArrayList<>();
    private CommonModel commonModel;
    /**
     * Refilled from the server each time the industry popup is opened.
     */
    List<CategoryBean> categoryList = new ArrayList<>();
    /**
     * Stays null until the user picks an industry. While it is blank, the analyst request carries
     * no industry filter.
     */
    String ind_id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_analyst_list, 1};
    }

    @Override
    protected void initializeVariate() {
        // commonModel handles the industry-category request, and mModel handles the analyst-list
        // request.
        commonModel = new CommonModel(activity, this);
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        rvAnalyst.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ContactListAdapter(activity, dataList, "分析师");
        rvAnalyst.setAdapter(adapter);
        // A tap on a row and a tap on its avatar both open the same analyst home page. The
        // group-option callback does nothing on this screen.
        adapter.setOnContactsBeanClickListener(new ContactListAdapter.OnContactsBeanClickListener() {
            @Override
            public void onContactsBeanClicked(ContactBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", bean.getId());
                gotoActivity(AnalystHomeActivity.class, bundle);
            }

            @Override
            public void onUserHeaderClicked(ContactBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", bean.getId());
                gotoActivity(AnalystHomeActivity.class, bundle);
            }

            @Override
            public void onGroupOptionClicked(ContactBean bean) {

            }

        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // Sends a single request for page 1 with limit 200, so the list shows only what that first
        // page returns.
        params.put("limit", "200");
        params.put("page", "1");
        // When no industry has been chosen, ind_id is left out so the server returns analysts from
        // all industries.
        if (!StringUtil.isBlank(ind_id)) {
            params.put("ind_id", ind_id);
        }
        mModel.requestAnalystList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Both lists are cleared first so that a reload, for example after a filter
                // change, replaces the entries instead of appending to them.
                dataList.clear();
                analystList.clear();
                // The response's "object" field is parsed as an array of UserBean.
                analystList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                for (UserBean analystBean : analystList) {
                    ContactBean bean = new ContactBean();
                    bean.setId(analystBean.getUser_id());
                    bean.setNickname(analystBean.getName());
                    bean.setLogo(analystBean.getHead_img());
                    bean.setOrg_name(analystBean.getOrg_name());
                    bean.setPost_name(analystBean.getPost_name());
                    // sub_pos gets the same post name as post_name.
                    bean.setSub_pos(analystBean.getPost_name());
                    bean.setIndustry_name(analystBean.getIndustry_name());
                    // The first-pinyin value is copied as it is. No sorting happens here, so rows
                    // keep the order the server returned.
                    bean.setmInitial(analystBean.getFrist_pinyin());
                    dataList.add(bean);
                }
                // The adapter is notified once, after the whole list has been rebuilt.
                adapter.notifyDataSetChanged();


            }

            @Override
            public void onFail(String error) {
                // On failure the previously shown list stays unchanged.
                super.onFail(error);
            }
        });
    }

    @OnClick(R.id.llIndustry)
    public void onClick() {
        // The popup state lives in the PopupWindowManager instance for this activity. If a popup
        // is showing, this branch closes it and restores the collapsed styling (grey up arrow,
        // grey text).
        if (PopupWindowManager.getInstance(activity).isPopupExist()) {
            ivArrow.setImageResource(R.mipmap.up_gray);
            tvIndustry.setTextColor(mDataManager.getColor(R.color.text_gray));
            PopupWindowManager.getInstance(activity).hidePopupWindow();
        } else {
            Map<String, String> params = new HashMap<>();
            // The organization id is read from the stored temporary data.
            params.put("org_id", mDataManager.readTempData("org_id"));
            // Categories are fetched fresh every time the popup opens. The expanded styling
            // appears only after they arrive.
            commonModel.requestIndustryCategory(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    categoryList.clear();
                    ivArrow.setImageResource(R.mipmap.down_red);
                    tvIndustry.setTextColor(mDataManager.getColor(R.color.red));
                    categoryList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), CategoryBean.class));
                    // The callback receives a type tag and a value array, where value[0] is the
                    // industry label and value[1] its id. Only the industry-selection type is
                    // handled.
                    PopupWindowManager.getInstance(activity).showSelectIndustry(llIndustry, activity, (type, value) -> {
                        if (type.equals("行业选择")) {
                            tvIndustry.setText(value[0]);
                            ind_id = value[1];
                            // Reloads the list with the new ind_id, then switches the arrow and
                            // text back to the collapsed styling.
                            loadDataFromServer();
                            ivArrow.setImageResource(R.mipmap.up_gray);
                            tvIndustry.setTextColor(mDataManager.getColor(R.color.text_gray));
                        }
                    }, categoryList);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    // If the category request fails, no popup opens and a toast says the user has
                    // not joined an organization.
                    mDataManager.showToast("未加入机构");
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this bind runs on the root view that super inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        ButterKnife.unbind(this);
    }
}

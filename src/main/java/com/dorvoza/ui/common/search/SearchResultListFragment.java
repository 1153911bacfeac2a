package com.dorvoza.ui.common.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.MultiAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.MultiBean;
import com.dorvoza.bean.ReadBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs a keyword search and shows grouped results in one RecyclerView through a MultiAdapter.
 * newinstance stores the keyword in the arguments. initializeView sets the header label from the
 * "SearchType" temp value, and loadDataFromServer rebuilds dataList from the response's four
 * lists, placing a type-25 header row before each non-empty list. An EventRefresh with flag 512
 * replaces the keyword and reloads, so the fragment registers with the event bus in onCreate and
 * unregisters in onDestroy. dataList is the adapter's backing list, so it is cleared and refilled
 * in place rather than replaced.
 */
public class SearchResultListFragment extends BaseFragment<CommonModel> {

    private String keyword;
    private String type;


    private MultiAdapter adapter;
    /**
     * Handed to the adapter in initializeView, so any change must go through this same list
     * followed by a notify.
     */
    private List<MultiBean> dataList = new ArrayList<>();
    /**
     * Each of these lists is cleared and refilled per response and wrapped whole in a single
     * MultiBean row.
     */
    private List<LiveBean> liveList = new ArrayList<>();
    private List<LiveBean> meetingList = new ArrayList<>();
    private List<UserBean> userList = new ArrayList<>();


    @Bind(R.id.llResult)
    LinearLayout llResult;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.tvResult)
    TextView tvResult;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_search_result, 1};
    }

    /**
     * Arguments survive fragment recreation, which is why the values go through a Bundle instead
     * of setters.
     */
    public static SearchResultListFragment newinstance(String keyword,String type) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("type",type);
        SearchResultListFragment searchResultListFragment = new SearchResultListFragment();
        searchResultListFragment.setArguments(bundle);
        return searchResultListFragment;
    }

    @Override
    protected void initializeVariate() {
        mModel = new CommonModel(activity, this);
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            type = getArguments().getString("type");
        }
        switch (mDataManager.readTempData("SearchType")){
            case "首页":
                break;
            case "电话会议":
                break;
            case "用户列表":
                break;
            case "专题研究":
                break;
            case "圈子":
                break;
            case "动态":
                break;
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        adapter = new MultiAdapter(dataList);
        rvCommonRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvCommonRefresh.setAdapter(adapter);
        // For "首页" the header is hidden; for the seven other listed values it is shown with a
        // matching label. Any other value leaves llResult as the layout set it.
        switch (mDataManager.readTempData("SearchType")) {
            case "首页":
                llResult.setVisibility(View.GONE);
                break;
            case "电话会议":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("电话会议搜索结果");
                break;
            case "用户列表":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("用户搜索结果");
                break;
            case "专题研究":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("专题研究搜索结果");
                break;
            case "圈子":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("相关圈子");
                break;
            case "动态":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("相关动态");
                break;
            case "路演":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("相关路演");
                break;
            case "分析师":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("相关分析师");
                break;
        }
    }

    @Override
    protected void loadDataFromServer() {
        // keyword is the argument value until a 512 event replaces it.
        Map<String, String> params = new HashMap<>();
        params.put("search_content", keyword);
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestSearch(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first means a search with no results shows an empty list instead of the
                // previous results.
                dataList.clear();
                // Each block parses its list once to test for emptiness and again to fill it. The
                // order of the blocks fixes the display order: 路演, 电话会议, 荐读, 用户.
                if (!JSONArray.parseArray(responseObject.getString("spList"), LiveBean.class).isEmpty()) {
                    dataList.add(new MultiBean(25, "路演", keyword));
                    liveList.clear();
                    liveList.addAll(JSONArray.parseArray(responseObject.getString("spList"), LiveBean.class));
                    MultiBean multiBean = new MultiBean(22, liveList);
                    multiBean.setKeyword(keyword);
                    dataList.add(multiBean);
                }
                if (!JSONArray.parseArray(responseObject.getString("mtList"), LiveBean.class).isEmpty()) {
                    dataList.add(new MultiBean(25, "电话会议", keyword));
                    meetingList.clear();
                    meetingList.addAll(JSONArray.parseArray(responseObject.getString("mtList"), LiveBean.class));
                    MultiBean multiBean = new MultiBean(22, meetingList);
                    multiBean.setKeyword(keyword);
                    dataList.add(multiBean);
                }
                // Unlike the other sections, each read becomes its own type-23 row. For example, 2
                // live entries and 3 reads give header, one type-22 row, header and three type-23
                // rows, which is six items.
                if (!JSONArray.parseArray(responseObject.getString("recReadList"), LiveBean.class).isEmpty()) {
                    dataList.add(new MultiBean(25, "荐读", keyword));
                    for (ReadBean read : JSONArray.parseArray(responseObject.getString("recReadList"), ReadBean.class)) {
                        MultiBean multiBean = new MultiBean(23, read);
                        multiBean.setKeyword(keyword);
                        dataList.add(multiBean);
                    }
                }
                if (!JSONArray.parseArray(responseObject.getString("userList"), LiveBean.class).isEmpty()) {
                    dataList.add(new MultiBean(25, "用户", keyword));
                    userList.clear();
                    userList.addAll(JSONArray.parseArray(responseObject.getString("userList"), UserBean.class));
                    MultiBean multiBean = new MultiBean(24, userList, "user");
                    multiBean.setKeyword(keyword);
                    dataList.add(multiBean);
                }
                // One notify after all sections are built redraws the whole list once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                // On failure dataList and the adapter are left unchanged, so earlier results stay
                // on screen.
                super.onFail(error);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events stop reaching a
        // destroyed fragment.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh<String> event) {
        // Only flag 512 is handled; it stores the new keyword, hides the no-data view and repeats
        // the search.
        switch (event.getFlag()) {
            case 512:
                keyword = event.getValue();
                hideNoData();
                loadDataFromServer();
                break;
        }
    }

}

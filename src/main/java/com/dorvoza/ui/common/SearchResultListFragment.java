/*
 * Shows search results for one category in a RecyclerView. The category comes from the temp data
 * key SearchType, and the query comes from the fragment arguments or a later refresh event.
 * initializeView binds MultiCommonAdapter to dataList and sets the result header.
 * loadDataFromServer builds request params for the category, and each success callback clears and
 * refills a typed buffer list, wraps every item in a BaseMultiBean with an item type, and notifies
 * the adapter. The 首页 category chains two requests, live items then users, into one sectioned
 * list.
 */
package com.dorvoza.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.MultiCommonAdapter;
import com.dorvoza.bean.BaseMultiBean;
import com.dorvoza.bean.CircleBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.ReportBean;
import com.dorvoza.bean.SubjectBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CircleModel;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.PopupWindowManager;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultListFragment extends BaseFragment<UserModel> {

    /**
     * The generated view binder assigns these three fields directly, so they stay non-private and
     * must keep these ids.
     */
    @Bind(R.id.tvResult)
    TextView tvResult;
    @Bind(R.id.llResult)
    LinearLayout llResult;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    /**
     * Created in initializeView around dataList. Every success callback calls notifyDataSetChanged
     * on it, so it must exist before any response arrives.
     */
    private MultiCommonAdapter adapter;
    private String searchContent;
    private LiveModel liveModel;
    private CircleModel circleModel;
    private String type;
    /**
     * Per-category parse buffers. Each one is cleared and refilled by its own callback, then
     * copied into dataList as BaseMultiBean items.
     */
    private List<UserBean> userList = new ArrayList<>();
    private List<LiveBean> liveList = new ArrayList<>();
    private List<CircleBean> circleList = new ArrayList<>();
    private List<ReportBean> reportList = new ArrayList<>();
    /**
     * The adapter's backing list is this same instance, so it is only cleared and refilled, never
     * reassigned. Replacing it would leave the adapter showing the old list.
     */
    private List<BaseMultiBean> dataList = new ArrayList<>();
    private List<SubjectBean> subjectList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_search_result, 1};
    }

    /**
     * Stores both values under the keys that initializeVariate reads back. The keys must match
     * there, or searchContent and type stay unset.
     */
    public static SearchResultListFragment newinstance(String searchContent, String type) {
        Bundle args = new Bundle();
        args.putString("searchContent", searchContent);
        args.putString("type", type);
        SearchResultListFragment listFragment = new SearchResultListFragment();
        listFragment.setArguments(args);
        return listFragment;
    }

    @Override
    protected void initializeVariate() {
        // mModel is the BaseFragment model and serves the analyst and user requests. liveModel
        // serves the live and subject requests, and circleModel serves the circle and report
        // requests.
        mModel = new UserModel(activity, this);
        liveModel = new LiveModel(activity, this);
        circleModel = new CircleModel(activity, this);
        // Without arguments, both searchContent and type stay null.
        if (getArguments() != null) {
            searchContent = getArguments().getString("searchContent");
            type = getArguments().getString("type");
        }
        switch (mDataManager.readTempData("SearchType")) {
            case "首页":
                break;
            case "电话会议":
                break;
            case "专题研究":
                break;
            case "动态":
                break;
            case "圈子":
                break;
            case "路演":
                break;
            case "分析师":
                break;
            case "用户列表":
                break;
            default:
                break;
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // The adapter holds dataList itself, so later in-place edits of that list appear after
        // notifyDataSetChanged.
        adapter = new MultiCommonAdapter(dataList);
        rvCommonRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvCommonRefresh.setAdapter(adapter);

        // Only 首页 hides the result header. Every other listed category shows it with its own
        // title, and an unlisted value leaves the header as the layout sets it.
        switch (mDataManager.readTempData("SearchType")){
            case "首页":
                llResult.setVisibility(View.GONE);
                break;
            case "电话会议":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("电话会议搜索结果");
                break;
            case "专题研究":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("专题研究搜索结果");
                break;
            case "动态":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("相关动态");
                break;
            case "圈子":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("相关圈子");
                break;
            case "路演":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("相关路演");
                break;
            case "分析师":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("相关分析师");
                break;
            case "用户列表":
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText("用户搜索结果");
                break;
        }
    }

    @Override
    protected void loadDataFromServer() {
        // Shared defaults of 100 items on page 1. A case that puts limit again replaces the value,
        // so the 分析师 and 首页 cases ask for 3: limit goes from 100 to 3.
        Map<String, String> params = new HashMap<>();
        params.put("limit", "100");
        params.put("page", "1");

        switch (mDataManager.readTempData("SearchType")){
            case "分析师":
                //分析师
                params.put("name", searchContent);
                params.put("limit", "3");
                params.put("page", "1");
                // Each returned user becomes item type 15. The object field holds the user array
                // directly.
                mModel.requestAnalystList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        userList.clear();
                        dataList.clear();
                        userList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                        if (!userList.isEmpty()) {
                            for (UserBean userBean : userList) {
                                dataList.add(new BaseMultiBean(15, userBean));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Checked after notifying, so an empty response first clears the visible
                        // list and then shows the no-results view.
                        if (dataList.isEmpty()) {
                            showNoData("没有搜索结果");
                        }
                    }

                    // A failed request only runs the base handling, so dataList and the screen
                    // keep their previous contents.
                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case "路演":
                // 路演 and 电话会议 send the same live list request. They differ only in the type param
                // (2 versus 3) and in the item type given to each result (2 versus 5).
                params.put("subject", searchContent);
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("q_t", "2");
                params.put("type", "2");
                liveModel.requestLiveList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        liveList.clear();
                        dataList.clear();
                        liveList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), LiveBean.class));
                        if (!liveList.isEmpty()) {
                            for (LiveBean liveBean : liveList) {
                                dataList.add(new BaseMultiBean(2, liveBean));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (dataList.isEmpty()) {
                            showNoData("没有搜索结果");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case "圈子":
                //圈子
                params.put("q_t", "3");
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("name", searchContent);
                params.put("limit", "100");
                params.put("page", "1");

                circleModel.requestCircleList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        circleList.clear();
                        dataList.clear();
                        // object is a JSON object holding two arrays, and a missing key is
                        // skipped. Entries from notmeOrAllCirccleList come before those from
                        // meCirccleList: two and one entries give three type 11 items in that
                        // order.
                        if (JSON.parseObject(responseOriginal.getString("object")).getString("notmeOrAllCirccleList") != null)
                            circleList.addAll(JSONArray.parseArray(JSON.parseObject(responseOriginal.getString("object")).getString("notmeOrAllCirccleList"), CircleBean.class));
                        if (JSON.parseObject(responseOriginal.getString("object")).getString("meCirccleList") != null)
                            circleList.addAll(JSONArray.parseArray(JSON.parseObject(responseOriginal.getString("object")).getString("meCirccleList"), CircleBean.class));
                        if (!circleList.isEmpty()) {
                            for (CircleBean circleBean : circleList) {
                                dataList.add(new BaseMultiBean(11, circleBean));
                            }

                            if (dataList.isEmpty())
                                PopupWindowManager.getInstance(activity).showApproveSuccess(rvCommonRefresh, activity, "圈子");
                            adapter.notifyDataSetChanged();
                        } else {
                            showNoData("没有搜索结果");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case "专题研究":
                //专题研究
                params.put("theme_name", searchContent);

                liveModel.requestSubjectList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        subjectList.clear();
                        dataList.clear();
                        subjectList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), SubjectBean.class));
                        if (!subjectList.isEmpty()) {
                            for (SubjectBean subjectBean : subjectList) {
                                dataList.add(new BaseMultiBean(18, subjectBean));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showNoData("没有搜索结果");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case "动态":
                //动态
                params.put("q_t", "1");
                params.put("p_type", "2");
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("title", searchContent);
                params.put("limit", "100");
                params.put("page", "1");

                circleModel.requestReportList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        reportList.clear();
                        dataList.clear();
                        // Results are read from the meOrNewPostList array inside object, not from
                        // object itself.
                        reportList.addAll(JSONArray.parseArray(JSON.parseObject(responseOriginal.getString("object")).getString("meOrNewPostList"), ReportBean.class));
                        if (!reportList.isEmpty()) {
                            for (ReportBean reportBean : reportList) {
                                dataList.add(new BaseMultiBean(8, reportBean));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showNoData("没有搜索结果");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case "电话会议":
                //电话会议
                params.put("q_t", "2");
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("type", "3");
                params.put("subject", searchContent);

                liveModel.requestLiveList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        liveList.clear();
                        dataList.clear();
                        liveList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), LiveBean.class));
                        if (!liveList.isEmpty()) {
                            for (LiveBean liveBean : liveList) {
                                dataList.add(new BaseMultiBean(5, liveBean));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showNoData("没有搜索结果");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case "首页":
                //直播
                params.put("q_t", "2");
                params.put("user_id", mDataManager.readTempData("user_id"));
                params.put("type", "2");
                params.put("limit", "3");
                params.put("page", "1");
                params.put("subject", searchContent);

                liveModel.requestLiveList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        liveList.clear();
                        dataList.clear();
                        liveList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), LiveBean.class));
                        if (!liveList.isEmpty()) {
                            // The live rows sit between a section header (type 0) and a closing
                            // item (type 4), and both carry the section label.
                            dataList.add(new BaseMultiBean(0, "直播列表"));
                            for (LiveBean liveBean : liveList) {
                                // A blank live type or type "2" gives item type 2, and any other
                                // non-blank type gives 5. For example, types "2", "3" and "" map
                                // to 2, 5 and 2.
                                if (!StringUtil.isBlank(liveBean.getType())) {
                                    if (liveBean.getType().equals("2")) {
                                        dataList.add(new BaseMultiBean(2, liveBean));
                                    }else {
                                        dataList.add(new BaseMultiBean(5, liveBean));
                                    }
                                    }else {
                                    dataList.add(new BaseMultiBean(2, liveBean));
                                }
                            }
                            dataList.add(new BaseMultiBean(4, null, "直播列表"));

                        }
                        adapter.notifyDataSetChanged();

                        //用户
                        Map<String, String> params = new HashMap<>();
                        params.put("name", searchContent);
                        params.put("limit", "3");
                        params.put("page", "1");
                        mModel.requestAnalystList(params, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                userList.clear();
                                // Drops any earlier user section (header, closing item and user
                                // rows) before adding the new one, so repeated responses do not
                                // stack sections. The loop walks a copy because removing from the
                                // list being iterated would throw ConcurrentModificationException.
                                for (BaseMultiBean bean : new ArrayList<>(dataList)) {
                                    if (!StringUtil.isBlank(bean.getSection()) && bean.getSection().equals("用户")) {
                                        dataList.remove(bean);
                                    }
                                    if (!StringUtil.isBlank(bean.getMoreType()) && bean.getMoreType().equals("用户")) {
                                        dataList.remove(bean);
                                    }
                                    if (bean.getUserBean() != null) {
                                            dataList.remove(bean);
                                    }
                                }

                                userList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                                if (!userList.isEmpty()) {
                                    // Example: two live items, one of type "3", plus one user give
                                    // a header, 2, 5, a closing item, a header, 15 and a closing
                                    // item, seven rows in all.
                                    dataList.add(new BaseMultiBean(0, "用户"));
                                    for (UserBean userBean : userList) {
                                        dataList.add(new BaseMultiBean(15, userBean));
                                    }
                                    dataList.add(new BaseMultiBean(4, null, "用户"));

                                }
                                adapter.notifyDataSetChanged();
                                // For 首页 this is the only no-results check, so the view appears
                                // only when both the live items and the users come back empty.
                                if (dataList.isEmpty()) {
                                    showNoData("没有搜索结果");
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case "用户列表":
                // type is checked only here and is never sent. When it is blank, no request is
                // made.
                if (StringUtil.isBlank(type)) return;
                params.put("user_id", mDataManager.readTempData("user_id"));

                // name is added only for a non-blank query, so an empty query sends the request
                // without a name filter.
                if (!StringUtil.isBlank(searchContent))
                    params.put("name", searchContent);
                mModel.requestAllUserList(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        userList.clear();
                        dataList.clear();
                        userList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), UserBean.class));
                        if (!userList.isEmpty()) {
                            for (UserBean userBean : userList) {
                                // Rows from the full user list use item type 3, unlike the type 15
                                // used for analyst results.
                                dataList.add(new BaseMultiBean(3, userBean));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showNoData("没有搜索结果");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events stop arriving
        // once the fragment is destroyed.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload can touch views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            // Only flag 512 is handled. It takes the new query, hides any previous no-results view
            // and reruns the request for the same category; other flags are ignored.
            case 512:
                searchContent = event.getValue();
                hideNoData();
                loadDataFromServer();
                break;
            default:
                break;
        }
    }
}

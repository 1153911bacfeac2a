/*
 * Shows a two-column grid of live entries whose server query is chosen by the "page" and "type"
 * strings given to a newInstance factory. initializeVariate reads those arguments, initializeView
 * builds the adapter, scroll-to-top button and item actions, and requestCustomeRefreshObservable
 * turns page and type into request parameters in the shared params map. Only page "我的直播" with type
 * "路演" gets a horizontal header of subscribed series, which loadDataFromServer fills. EventBus
 * messages, received between onCreate and onDestroy, switch edit mode, reset the list or reload
 * that header.
 */
package com.dorvoza.ui.livetys;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adpater_t.LiveGridAdapter;
import com.dorvoza.adpater_t.SeriesGirdAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.series.SeriesListAct;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 直播列表 公共
 */
public class LiveListFrag extends BaseListFragment<LiveModel, LiveBean> {
    /**
     * Read once in initializeVariate; each of these argument fields stays null when the chosen
     * factory did not put its key.
     */
    private String page;
    private String type;
    private String userId;
    private LinearLayout llAll;
    private RecyclerView rvSeries;
    private SeriesGirdAdapter seriesGirdAdapter;
    private List<SeriesBean> seriesBeanList = new ArrayList<>();
    /**
     * Last first-visible adapter position seen by the scroll listener, written and read only in
     * onScrolled.
     */
    private int firstVisibleItem;
    /**
     * Series whose entries are listed when page is "系列直播"; set by the series factory or by
     * setSeriesBean.
     */
    private SeriesBean seriesBean;

    @Bind(R.id.ivGoTop)
    ImageView ivGoTop;

    /**
     * Factory with neither userId nor series, so both read back as null in initializeVariate.
     */
    public static LiveListFrag newInstance(String page, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("type", type);
        LiveListFrag liveCommonFrag = new LiveListFrag();
        liveCommonFrag.setArguments(bundle);
        return liveCommonFrag;
    }

    /**
     * Factory for series lists; the bean travels in the Bundle as a Serializable under "series".
     */
    public static LiveListFrag newInstance(String page, String type, SeriesBean seriesBean) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("type", type);
        bundle.putSerializable("series", seriesBean);
        LiveListFrag liveCommonFrag = new LiveListFrag();
        liveCommonFrag.setArguments(bundle);
        return liveCommonFrag;
    }

    /**
     * Factory for lists keyed by an id, which the refresh request sends as fxs_user_id for "TA的主页"
     * or as org_group_ids for "团队主页".
     */
    public static LiveListFrag newInstance(String page, String type, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putString("type", type);
        bundle.putString("userId", userId);
        LiveListFrag liveCommonFrag = new LiveListFrag();
        liveCommonFrag.setArguments(bundle);
        return liveCommonFrag;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_common_live};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        // Empty arguments leave all four fields null, while later string comparisons on page and
        // type call methods on them.
        if (!getArguments().isEmpty()) {
            page = getArguments().getString("page");
            type = getArguments().getString("type");
            userId = getArguments().getString("userId");
            seriesBean = (SeriesBean) getArguments().getSerializable("series");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns; the scroll listener casts the layout manager to LinearLayoutManager, which
        // GridLayoutManager extends.
        return new GridLayoutManager(activity, 2);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initializeView() {
        adapter = new LiveGridAdapter(dataList);
        ((LiveGridAdapter) adapter).setFrom(page);
        rvRefresh.setAdapter(adapter);
        // Series lists hand their bean to the adapter here; later changes go through
        // setSeriesBean.
        if (page.equals("系列直播")) {
            ((LiveGridAdapter) adapter).setSeriesBean(seriesBean);
        }
        // Same page and type test as in loadDataFromServer: seriesGirdAdapter is created only when
        // it holds, and that method uses it only under the same test, so the two checks must
        // change together.
        if (page.equals("我的直播") && type.equals("路演")) {//我的直播	路演
            View header = View.inflate(activity, R.layout.header_live_series, null);//我订阅的所有系列
            adapter.addHeaderView(header);
            rvSeries = bindViewById(header, R.id.rvSeries);
            llAll = bindViewById(header, R.id.llAll);
            // Horizontal strip that never scrolls vertically, so it does not take vertical drags
            // from the outer grid.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvSeries.setLayoutManager(linearLayoutManager);
            seriesGirdAdapter = new SeriesGirdAdapter(seriesBeanList);
            rvSeries.setAdapter(seriesGirdAdapter);
            llAll.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("from", "我的订阅");
                gotoActivity(SeriesListAct.class, bundle);
            });
        }
        // Fetched once and captured by the listener below.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvRefresh.getLayoutManager();
        rvRefresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Example: a first visible position of 2 shows the go-top button, while 1 or 0
                // hides it; with the series header present, position 0 is the header.
                if (firstVisibleItem >= 2) {
                    mDataManager.setViewVisibility(ivGoTop, true);
                } else {
                    mDataManager.setViewVisibility(ivGoTop, false);
                }
            }
        });
        // Scrolls smoothly back to position 0 of the grid.
        ivGoTop.setOnClickListener(v -> rvRefresh.smoothScrollToPosition(0));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            LiveBean bean = dataList.get(position);
            switch (view.getId()) {
                case R.id.tvOption:
                    Map<String, String> params = new HashMap<>();
                    params.put("live_id", bean.getId());
                    String msg;
                    // Example: up_down "1" sends up_down "2" with the take-down prompt; any other
                    // value, null included, sends "1" with the put-up prompt.
                    if ("1".equals(bean.getUp_down())) {//当前是上架状态,点击进行下架
                        params.put("up_down", "2");
                        msg = "是否确定下架";
                    } else {
                        params.put("up_down", "1");
                        msg = "是否确定上架";
                    }
                    // The request is sent only from the positive button; cancelling sends nothing
                    // and leaves the bean unchanged.
                    new UIAlertDialog(activity).builder().setMsg(msg)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v2 ->
                                    mModel.requestLiveStateOption(params, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            // Flips the local value the same way the request was
                                            // built, reading the bean when the response arrives,
                                            // then redraws only that cell.
                                            if ("1".equals(bean.getUp_down())) {
                                                bean.setUp_down("2");
                                            } else {
                                                bean.setUp_down("1");
                                            }
                                            adapter.notifyItemChanged(position);
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    })).show();
                    break;
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Only this page and type pair loads anything here: up to 200 series from page 1, for the
        // header strip.
        if (page.equals("我的直播") && type.equals("路演")) {//我的直播	路演
            Map<String, String> params = new HashMap<>();
            params.put("q_t", "1");
            params.put("limit", "200");
            params.put("page", "1");
            params.put("login_user_id", mDataManager.readTempData("user_id"));
            mModel.requestSeriesList(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // Clearing first makes a reload replace the header list instead of appending;
                    // the items come from the "object" field of the response.
                    seriesBeanList.clear();
                    seriesBeanList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), SeriesBean.class));
                    seriesGirdAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Adds keys to params, which nothing in this class clears.
        params.put("user_id", mDataManager.readTempData("user_id"));
        // "路演" sends type 2 and "会议" sends type 3; any other type adds no type key.
        switch (type) {
            case "路演":
                params.put("type", "2");
                break;
            case "会议":
                params.put("type", "3");
                break;
            default:

                break;
        }
        // Maps the page label to a branch number; an unlisted label keeps -1 and reaches the
        // default branch, which adds only q_t 2.
        int flag = -1;
        switch (page) {
            case "系列直播":
                flag = 0;
                break;
            case "预告直播":
                flag = 1;
                break;
            case "往期回放":
                flag = 2;
                break;
            case "TA的主页":
                flag = 3;
                break;
            case "团队主页":
                flag = 4;
                break;
            case "发布管理":
                flag = 5;
                break;
            case "我的直播":
                flag = 6;
                break;
            case "我的会议":
                flag = 7;
                break;
            case "我的收藏":
                flag = 8;
                break;
        }
        Observable<ResponseBody> observable;
        // Example: page "往期回放" gives flag 2, so the list request carries q_t 2 and state 3 on top
        // of user_id and any type key.
        switch (flag) {
            case 0://系列直播
                params.put("q_t", "2");
                // Needs seriesBean to be set, through the series factory or setSeriesBean, before
                // a refresh.
                params.put("theme_id", seriesBean.getId());
                observable = mModel.requestLiveList(params);
                break;
            case 1://	4预告直播
                params.put("q_t", "2");
                params.put("state", "4");
                observable = mModel.requestLiveList(params);
                break;
            case 2://	3往期回放
                params.put("q_t", "2");
                params.put("state", "3");
                observable = mModel.requestLiveList(params);
                break;
            case 3://	TA的主页
                params.put("q_t", "2");
                params.put("fxs_user_id", userId);
                observable = mModel.requestLiveList(params);
                break;
            case 4://	团队主页
                params.put("q_t", "2");
                params.put("org_group_ids", userId);
                observable = mModel.requestLiveList(params);
                break;
            case 5://	发布管理
                params.put("q_t", "1");
                params.put("up_down", "ALL");
                observable = mModel.requestLiveList(params);
                break;
            case 6://	我的直播	路演
                params.put("q_t", "1");
                params.put("has_join_meeting", "1");
                observable = mModel.requestLiveList(params);
                break;
            case 7://	我的会议
                params.put("q_t", "1");
                params.put("has_join_meeting", "1");
                observable = mModel.requestLiveList(params);
                break;
            case 8://	我的收藏
                // Favourites use their own model, built on each call, and their own request; no
                // q_t is added.
                UserModel userModel = new UserModel(activity, this);
                observable = userModel.requestMineFavList(params);
                break;
            default:
                params.put("q_t", "2");
                observable = mModel.requestLiveList(params);
                break;
        }
        return observable;
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends the parsed entries to dataList and redraws the whole grid.
        dataList.addAll(JSONArray.parseArray(response, LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // lifetime.
        EventManager.register(this);//EventBus
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);//EventBus
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Passes the event's boolean to the adapter as its edit state.
        if (event.getFlag() == 563) {//切换适配器编辑状态
            ((LiveGridAdapter) adapter).setEdit(event.isBool());
        }
        if (event.getFlag() == 0x214) {
            resetRefresh();
        }
        // Reloads only the series header strip, not the grid, since loadDataFromServer fetches
        // nothing else.
        if (event.getFlag() == 0x257) {
            loadDataFromServer();
        }
    }

    /**
     * Casts adapter, so call this only after initializeView has created it; it updates both the
     * field used for the theme_id query and the adapter.
     */
    public void setSeriesBean(SeriesBean seriesBean) {
        this.seriesBean = seriesBean;
        ((LiveGridAdapter) adapter).setSeriesBean(seriesBean);
    }
}

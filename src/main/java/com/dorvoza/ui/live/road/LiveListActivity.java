/*
 * Shows a two-column grid of live sessions that is filtered by the "page" extra. Each refresh
 * builds its request parameters from that extra, analysId and an organization id, and appends the
 * parsed response to dataList. An EventBus subscription, active from onCreate until onDestroy,
 * lets other screens trigger a reload, change the organization label and filter, or mark one item
 * as signed up. Tapping llType opens BorkerListActivity with the current tvType text.
 */
package com.dorvoza.ui.live.road;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adpater_t.LiveGridAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventList;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.common.BorkerListActivity;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.utils.StringUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class LiveListActivity extends BaseListActivity<LiveModel, LiveBean> {
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.ivDown)
    ImageView ivDown;
    @Bind(R.id.llType)
    LinearLayout llType;
    /**
     * page serves as both the title and the filter selector. It stays null when the extra is
     * absent, which gives the default title and skips every filter branch.
     */
    private String page;
    private String analysId;
    /**
     * Set only by a flag-547 refresh event. While it is blank, the "路演" request sends no org_id.
     */
    private String code_org_id;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_live_list, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        if (getIntent().hasExtra("page")) {
            page = getIntent().getStringExtra("page");
        }
        if (getIntent().hasExtra("analysId")) {
            analysId = getIntent().getStringExtra("analysId");
        }
    }

    @Override
    protected void initializeNavigation() {
        if (StringUtil.isBlank(page)) {
            setTitleName("路演");
        } else {
            setTitleName(page);
        }
        znzToolBar.setNavRightImg(R.mipmap.ic_sy_sousuo2);
        znzToolBar.setOnNavRightClickListener(v -> {
            mDataManager.saveTempData("SearchType", "路演");
            gotoActivity(SearchCommonActivity.class);
        });
    }

    /**
     * Returns null because the grid manager is set on rvRefresh directly in initializeView.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        adapter = new LiveGridAdapter(dataList);
        rvRefresh.setLayoutManager(manager);
        rvRefresh.setAdapter(adapter);
        // The organization selector row appears only on the "路演" page.
        if ("路演".equals(page)) {
            tvType.setText("全部路演");
            ivDown.setVisibility(View.VISIBLE);
            llType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each refresh writes into the shared params map. For example, page "分析师路演" adds
        // fxs_user_id from analysId and type "2", while a null or unmatched page sends only
        // user_id and q_t.
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("q_t", "2");
        if (!StringUtil.isBlank(page)) {
            switch (page) {
                case "推荐":
                    params.put("is_rec", "1");
                    break;
                case "路演":
                    params.put("type", "2");
                    if (!StringUtil.isBlank(code_org_id)) {
                        params.put("org_id", code_org_id);
                    }
                    break;
                case "分析师路演":
                    params.put("fxs_user_id", analysId);
                    params.put("type", "2");
                    break;
            }
        }
        return mModel.requestLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String responseString) {
        // Parsed items are appended to whatever dataList already holds, and then the whole grid is
        // redrawn.
        dataList.addAll(JSONArray.parseArray(responseString, LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String failString) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so the subscribers below
        // run only while the activity exists.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventBean) {
        if (eventBean.getFlag() == 532) {
            resetRefresh();
        }
        // A blank value keeps the previous label and code_org_id, but the list is still reloaded.
        if (eventBean.getFlag() == 547) {
            if (!StringUtil.isBlank(eventBean.getValue())) {
                mDataManager.setValueToView(tvType, eventBean.getValue());
                code_org_id = eventBean.getId();
            }
            resetRefresh();
        }
    }

    /**
     * 列表成员发生改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList<LiveBean> eventBean) {
        if (eventBean.getFlag() == 1280) {
            // The lookup relies on LiveBean equality. A bean not in the list (index -1) is
            // ignored; otherwise only that row gets is_signup "1" and is redrawn.
            int index = dataList.indexOf(eventBean.getBean());
            if (index >= 0) {
                dataList.get(index).setIs_signup("1");
                adapter.notifyItemChanged(index);
            }
        }
    }

    @OnClick(R.id.llType)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "路演分类");
        bundle.putString("title", "路演分类");
        // The current label travels as "organization" to the list screen.
        bundle.putString("organization", mDataManager.getValueFromView(tvType));
        gotoActivity(BorkerListActivity.class, bundle);
    }
}

/*
 * Shows a live list whose query depends on the page label passed in the intent. initializeVariate
 * reads page and analysId. The navigation and view setup use page to choose the title and to
 * decide whether the organization selector row is shown. requestCustomeRefreshObservable turns
 * page and the chosen organization id into LiveModel query parameters. EventBus handlers, active
 * between onCreate and onDestroy, restart the list, apply an organization carried by an event, or
 * mark one item as signed up in place.
 */
package com.dorvoza.ui.home.road;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adapter.LiveListAdapter;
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

    /**
     * Page label from the intent, or null when the extra is absent. That gives the default title
     * and no page-specific filters.
     */
    private String page;
    /**
     * Analyst id that is sent as fxs_user_id only when page is 分析师路演.
     */
    private String analysId;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.ivDown)
    ImageView ivDown;
    @Bind(R.id.llType)
    LinearLayout llType;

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
        // A blank or missing page falls back to the title 路演. Any other label is shown as given.
        if (StringUtil.isBlank(page)) {
            setTitleName("路演");
        } else {
            setTitleName(page);
        }
        znzToolBar.setNavRightImg(R.mipmap.ic_sy_sousuo2);
        // The search button writes SearchType=路演 to temp data before opening SearchCommonActivity.
        znzToolBar.setOnNavRightClickListener(v -> {
            mDataManager.saveTempData("SearchType", "路演");
            gotoActivity(SearchCommonActivity.class);
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new LiveListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // Only the 路演 page shows the selector row, labelled 全部路演 at first. For other pages these
        // three views are left untouched.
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
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("q_t", "2");
        // The switch runs only for a non-blank page. 分析师路演 filters by analysId with type 2, 推荐
        // sets is_rec, and 路演 sets type 2. Any other label sends only user_id and q_t.
        if (!StringUtil.isBlank(page)) {
            switch (page) {
                case "分析师路演":
                    params.put("fxs_user_id", analysId);
                    params.put("type", "2");
                    break;
                case "推荐":
                    params.put("is_rec", "1");
                    break;
                case "路演":
                    params.put("type", "2");
                    // org_id is added only after a flag-547 event has set code_org_id. Until then
                    // the 路演 query covers all organizations.
                    if (!StringUtil.isBlank(code_org_id)) {
                        params.put("org_id", code_org_id);
                    }
                    break;
            }
        }
        return mModel.requestLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Rows are appended to dataList, not replacing it, and the whole list is redrawn.
        dataList.addAll(JSONArray.parseArray(response,LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limit both onMessageEvent handlers to
        // the activity's lifetime.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 532 reloads the list through resetRefresh, keeping the current filters.
        if (event.getFlag() == 532) {
            resetRefresh();
            return;
        }
        // organization filter chosen in the category list
        if (event.getFlag() == 547) {
            // A blank value leaves the label and code_org_id unchanged, but the list still
            // reloads. Otherwise the value becomes the label and its id becomes the org_id of the
            // next request.
            if (!StringUtil.isBlank(event.getValue())) {
                mDataManager.setValueToView(tvType, event.getValue());
                code_org_id = event.getId();
            }
            resetRefresh();
            return;
        }

    }

    /**
     * Organization id taken from a flag-547 event. It stays null until one arrives, and while null
     * no org_id is sent.
     */
    private String code_org_id;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventList event) {
        // Flag 1280 finds the event's bean with indexOf, which relies on LiveBean's equals. A
        // match gets is_signup set to 1 and only that row is redrawn; no match changes nothing.
        if (event.getFlag() == 1280) {
            int position = dataList.indexOf(event.getBean());
            if (position >= 0) {
                dataList.get(position).setIs_signup("1");
                adapter.notifyItemChanged(position);
            }
        }
    }

    @OnClick(R.id.llType)
    public void onViewClicked() {
        // Opens BorkerListActivity with type and title 路演分类 and passes the selector's current
        // label as organization.
        Bundle bundle = new Bundle();
        bundle.putString("type", "路演分类");
        bundle.putString("title", "路演分类");
        bundle.putString("organization", mDataManager.getValueFromView(tvType));
        gotoActivity(BorkerListActivity.class, bundle);
    }
}

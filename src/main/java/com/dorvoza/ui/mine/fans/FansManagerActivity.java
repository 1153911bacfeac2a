/*
 * Shows the current user's groups from the server in a vertical list. The page title and the row
 * adapter come from getTitleName and createAdapter, which a subclass can override to reuse this
 * page. loadDataFromServer sends user_id, org_id and type "1", then refills the shared dataList.
 * The activity listens on the event bus from onCreate to onDestroy and reloads the groups on flag
 * 513 or 530.
 */
package com.dorvoza.ui.mine.fans;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.FansManagerAdapter;
import com.dorvoza.bean.GroupBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fan management (no extras): my fan groups (粉丝/好友/密友) with their member counts
 * (UserModel.requestUserGroupList); a group opens FansListAct with its members.
 */
public class FansManagerActivity extends BaseActivity<UserModel> {
    /**
     * The adapter holds this exact list, so every reload clears and refills it in place and never
     * replaces it.
     */
    private final List<GroupBean> dataList = new ArrayList<>();
    private BaseQuickAdapter<GroupBean, BaseViewHolder> adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        // mModel must be set here, because loadDataFromServer and every event-triggered reload
        // call it.
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        // The title goes through the overridable getTitleName, so a subclass shows its own title.
        setTitleName(getTitleName());
    }

    @Override
    protected void initializeView() {
        RecyclerView rvRefresh = bindViewById(R.id.rvCommonRefresh);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter comes from the overridable factory and is handed the shared dataList, so
        // later refills show up through notifyDataSetChanged.
        adapter = createAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    protected String getTitleName() {
        return "粉丝管理";
    }

    /** A group row opens FansListAct with its members. */
    protected BaseQuickAdapter<GroupBean, BaseViewHolder> createAdapter(List<GroupBean> groups) {
        return new FansManagerAdapter(groups);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("org_id", mDataManager.readTempData("org_id"));
        params.put("type", "1");
        mModel.requestUserGroupList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                dataList.clear();
                // The reply's "object" field holds the group array as a JSON string, which is
                // parsed into GroupBean rows.
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), GroupBean.class));
                adapter.notifyDataSetChanged();
                // An empty array shows the "暂无分组" hint. Otherwise the hint is hidden again after
                // an earlier empty load.
                if (dataList.isEmpty()) {
                    showNoData("暂无分组");
                } else {
                    hideNoData();
                }
            }

            @Override
            public void onFail(String error) {
                // A failed request leaves the rows from the last successful load on screen.
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Members moved between groups (513, 530): the counts change, so the groups reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 513 || event.getFlag() == 530) {
            loadDataFromServer();
        }
    }
}

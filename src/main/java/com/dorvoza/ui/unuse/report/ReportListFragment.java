/*
 * Lists reports in one page of a tabbed screen, built on BaseListFragment. The "page" argument
 * chooses the query value q_t in requestCustomeRefreshObservable. It also decides in
 * initializeView whether the adapter is in mine mode with a delete callback. onRefreshSuccess
 * appends each reported post as a type 8 row. A delete removes the row only after the server
 * confirms it.
 */
package com.dorvoza.ui.unuse.report;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.adapter.MultiCommonAdapter;
import com.dorvoza.bean.BaseMultiBean;
import com.dorvoza.bean.ReportBean;
import com.dorvoza.model.CircleModel;
import com.znz.compass.znzlibray.base.BaseListFragment;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * One page of ReportActivity: "全部" lists every report (q_t 2), "我的主题" the user's own (q_t 1),
 * where a row can be swiped and deleted.
 */
public class ReportListFragment extends BaseListFragment<CircleModel, BaseMultiBean> {

    /**
     * Read from the arguments. Anything other than "我的主题", including null, acts as the "全部" page.
     */
    private String page;

    /**
     * The page is kept in the fragment arguments, which Android restores when it recreates the
     * fragment, so the choice of list survives that.
     */
    public static ReportListFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putString("page", page);
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CircleModel(activity, this);
        // With no arguments, page stays null and the fragment behaves as "全部".
        if (getArguments() != null) {
            page = getArguments().getString("page");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        MultiCommonAdapter multiAdapter = new MultiCommonAdapter(dataList);
        // Only "我的主题" turns on mine mode and wires the delete callback. The other page has no
        // delete action.
        if ("我的主题".equals(page)) {
            multiAdapter.isMine(true);
            multiAdapter.setOnDeleteMineReportClickListener(bean -> {
                Map<String, String> map = new HashMap<>();
                // The id to delete comes from the ReportBean wrapped inside the row.
                map.put("id", bean.getReportBean().getId());
                map.put("user_id", mDataManager.readTempData("user_id"));
                mModel.requestDeleteReport(map, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The row is removed locally only after the server reports success, with
                        // no full reload. A failed delete leaves the row in place.
                        dataList.remove(bean);
                        adapter.notifyDataSetChanged();
                    }
                });
            });
        }
        // This is stored in the base class's adapter field, so the notify in onRefreshSuccess and
        // in the delete callback reaches it.
        adapter = multiAdapter;
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // p_type "2" is a report (p_type "1" a circle post).
        params.put("p_type", "2");
        // Example: page "我的主题" sends q_t "1"; page "全部" or null sends "2".
        params.put("q_t", "我的主题".equals(page) ? "1" : "2");
        params.put("user_id", mDataManager.readTempData("user_id"));
        return mModel.requestReportList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Both pages read the same key. Each ReportBean is wrapped as a type 8 row.
        String list = responseJson.getString("meOrNewPostList");
        // A missing key adds nothing, but the adapter is still notified.
        if (list != null) {
            for (ReportBean bean : JSONArray.parseArray(list, ReportBean.class)) {
                dataList.add(new BaseMultiBean(8, bean));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}

/*
 * Shows a list of live items fetched with a fixed query. requestCustomeRefreshObservable uses
 * mModel, so initializeVariate has to have created it first. The response text passed to
 * onRefreshSuccess is parsed into LiveBean rows. Those rows go into the shared dataList, which
 * LiveListAdapter displays.
 */
package com.dorvoza.ui.home.road;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adapter.LiveListAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.model.LiveModel;
import com.znz.compass.znzlibray.base.BaseListActivity;

import okhttp3.ResponseBody;

import rx.Observable;

public class HotLiveListActivity extends BaseListActivity<LiveModel, LiveBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("热门");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new LiveListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each request writes the stored user id and fixed filters into params, with is_hot set to
        // 1 and type set to 2.
        params.put("user_id", mDataManager.readTempData("user_id"));
        params.put("q_t", "2");
        params.put("is_hot", "1");
        params.put("type", "2");
        return mModel.requestLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed rows are appended to dataList rather than replacing it. notifyDataSetChanged then
        // redraws every row.
        dataList.addAll(JSONArray.parseArray(response,LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}

/*
 * Shows the hot live items in a two-column grid. The base list's refresh sends user_id, q_t=2 and
 * is_hot=1 through requestCustomeRefreshObservable, then passes the response body to
 * onRefreshSuccess. That method parses the body as a LiveBean array and appends it to dataList.
 * loadDataFromServer does nothing, so the refresh path is the only source of data.
 */
package com.dorvoza.ui.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adpater_t.LiveGridAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.model.LiveModel;
import com.znz.compass.znzlibray.base.BaseListActivity;

import okhttp3.ResponseBody;

import rx.Observable;

public class HotLiveListActivity extends BaseListActivity<LiveModel,LiveBean> {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav,
                1};
    }

    @Override
    protected void initializeVariate() {
        mModel=new LiveModel(activity,this);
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
        // A grid with two columns per row; it is set on rvRefresh here directly rather than
        // through getLayoutManager.
        GridLayoutManager manager=new GridLayoutManager(context,2);
        adapter=new LiveGridAdapter(dataList);
        rvRefresh.setLayoutManager(manager);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("user_id",mDataManager.readTempData("user_id"));
        params.put("q_t","2");
        params.put("is_hot","1");
        return mModel.requestLiveList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Items are appended to dataList, so whatever dataList already holds stays ahead of the
        // new items.
        dataList.addAll(JSONArray.parseArray(response,LiveBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}

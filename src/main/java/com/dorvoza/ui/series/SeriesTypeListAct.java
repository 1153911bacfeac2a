/*
 * Lists series categories: each refresh passes the shared params unchanged to
 * requestSeriesTypeList and appends the parsed SeriesTypeBean list to dataList, which
 * SeriesTypeAdapter displays. The toolbar's right button opens SeriesListAct in the subscriptions
 * mode by passing "我的订阅" as from.
 */
package com.dorvoza.ui.series;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adpater_t.SeriesTypeAdapter;
import com.dorvoza.bean.SeriesTypeBean;
import com.dorvoza.model.LiveModel;
import com.znz.compass.znzlibray.base.BaseListActivity;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 系列分类列表
 */
public class SeriesTypeListAct extends BaseListActivity<LiveModel, SeriesTypeBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_series_type, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("全部系列分类");
        znzToolBar.setNavRightText("我的订阅");
        // The key and value must match what SeriesListFrag's mode switch reads, or the
        // subscription filter q_t 1 is not applied.
        znzToolBar.setOnNavRightClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "我的订阅");
            gotoActivity(SeriesListAct.class, bundle);
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new SeriesTypeAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return mModel.requestSeriesTypeList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Adds the new categories after any items already in dataList rather than replacing them.
        dataList.addAll(JSONArray.parseArray(response, SeriesTypeBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}

/*
 * Lists circles in two sections, built on BaseListActivity. The base class sends the request from
 * requestCustomeRefreshObservable and passes the reply to onRefreshSuccess, which reads
 * responseJson. When currentAction is 1, onRefreshSuccess adds the headers, the user's own circles
 * and a data-less row, then the other circles. Any other action only appends more of the other
 * circles. loadDataFromServer stays empty because all loading goes through this path.
 */
package com.dorvoza.ui.unuse.circle;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adapter.MultiCommonAdapter;
import com.dorvoza.bean.BaseMultiBean;
import com.dorvoza.bean.CircleBean;
import com.dorvoza.model.CircleModel;
import com.znz.compass.znzlibray.base.BaseListActivity;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 圈子: the circles the user belongs to (with the "create circle" row), then the other circles.
 * CircleAddActivity comes back here after creating one.
 */
public class CircleActivity extends BaseListActivity<CircleModel, BaseMultiBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CircleModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("圈子");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // MultiCommonAdapter draws each BaseMultiBean by its type number, so the order of the adds
        // below is the order on screen.
        adapter = new MultiCommonAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is the base class's map; user_id is put into it again on every request.
        params.put("user_id", mDataManager.readTempData("user_id"));
        return mModel.requestCircleList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The reply object holds both lists: the user's own circles first, then all the others.
        if (currentAction == 1) {
            // Type 0 rows are section headers that carry only their title.
            dataList.add(new BaseMultiBean(0, "我的圈子"));
            String mine = responseJson.getString("meCirccleList");
            // If the key is missing, the section stays empty, but both headers and the type 13 row
            // are still added.
            if (mine != null) {
                for (CircleBean bean : JSONArray.parseArray(mine, CircleBean.class)) {
                    // The user's own circles get type 12 and the others get type 11, so the
                    // adapter can tell the two apart.
                    dataList.add(new BaseMultiBean(12, bean));
                }
            }
            dataList.add(new BaseMultiBean(13));
            dataList.add(new BaseMultiBean(0, "全部圈子"));
        }
        // This part runs for every action, so later pages append to the "全部圈子" section.
        String others = responseJson.getString("notmeOrAllCirccleList");
        if (others != null) {
            for (CircleBean bean : JSONArray.parseArray(others, CircleBean.class)) {
                dataList.add(new BaseMultiBean(11, bean));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

}

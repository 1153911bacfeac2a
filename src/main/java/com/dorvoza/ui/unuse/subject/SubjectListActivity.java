/*
 * Lists subjects in a refreshable list, with a search button in the toolbar. Items come only
 * through requestCustomeRefreshObservable, which calls requestSubjectList. onRefreshSuccess parses
 * each response into SubjectBean entries and appends them to dataList, which the SubjectAdapter
 * shares.
 */
package com.dorvoza.ui.unuse.subject;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adapter.unuse.SubjectAdapter;
import com.dorvoza.bean.SubjectBean;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.common.search.SearchCommonActivity;
import com.znz.compass.znzlibray.base.BaseListActivity;

import okhttp3.ResponseBody;

import rx.Observable;

public class SubjectListActivity extends BaseListActivity<LiveModel, SubjectBean> {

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
        setTitleName("专题研究");
        znzToolBar.setNavRightImg(R.mipmap.ic_sy_sousuo2);
        // The search type is saved to temp data before SearchCommonActivity opens, so it is
        // already stored when that screen starts.
        znzToolBar.setOnNavRightClickListener(v -> {
            mDataManager.saveTempData("SearchType","专题研究");
            gotoActivity(SearchCommonActivity.class);
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new SubjectAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    /**
     * Left empty because this screen has no separate detail request; all content comes through the
     * refresh path.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Sends the base params unchanged and, unlike the detail screen, adds no keys.
        return mModel.requestSubjectList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSONArray.parseArray(response, SubjectBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

}

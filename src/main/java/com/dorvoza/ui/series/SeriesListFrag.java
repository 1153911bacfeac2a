/*
 * Shows a two-column grid of series whose query depends on the "from" argument given to
 * newInstance. initializeVariate builds the model and reads the arguments, and initializeView
 * attaches the adapter and shows the llAll row for the recommended mode. Each refresh builds
 * request params from the mode plus the stored user id, then appends the parsed SeriesBean list to
 * the shared dataList and redraws. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.dorvoza.ui.series;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adpater_t.SeriesAdapter;
import com.dorvoza.bean.SeriesBean;
import com.dorvoza.model.LiveModel;
import com.znz.compass.znzlibray.base.BaseListFragment;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 系列列表
 */
public class SeriesListFrag extends BaseListFragment<LiveModel, SeriesBean> {

    @Bind(R.id.tvAll)
    TextView tvAll;
    @Bind(R.id.llAll)
    LinearLayout llAll;
    private String from;
    private String typeId;

    public static SeriesListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        SeriesListFrag fragment = new SeriesListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the category mode, whose request sends typeId as one_clas_theme; the one-argument
     * form leaves typeId null.
     */
    public static SeriesListFrag newInstance(String from, String typeId) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("typeId", typeId);
        SeriesListFrag fragment = new SeriesListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_series};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        if (getArguments() != null) {
            from = getArguments().getString("from");
            typeId = getArguments().getString("typeId");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected void initializeView() {
        adapter = new SeriesAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // Only the recommended mode shows the llAll row, whose tvAll link opens the full category
        // list.
        if (from.equals("推荐")) {
            mDataManager.setViewVisibility(llAll, true);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Each mode adds its own filter: q_t 2 for recommended, q_t 1 for subscriptions and the
        // category id for the category mode; any other value adds no filter, so only the user id
        // is sent.
        switch (from) {
            case "推荐":
                params.put("q_t", "2");
                break;
            case "分类":
                params.put("one_clas_theme", typeId);
                break;
            case "我的订阅":
                params.put("q_t", "1");
                break;
        }
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        return mModel.requestSeriesList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends the parsed list to whatever dataList already holds, then redraws the whole grid.
        dataList.addAll(JSONArray.parseArray(response, SeriesBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Tapping tvAll opens the full category list.
     */
    @OnClick(R.id.tvAll)
    public void onViewClicked() {
        gotoActivity(SeriesTypeListAct.class);
    }
}

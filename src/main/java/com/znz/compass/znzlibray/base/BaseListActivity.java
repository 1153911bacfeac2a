package com.znz.compass.znzlibray.base;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.znz.compass.znzlibray.base_znz.IModel;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * A screen whose main content is a paged list. The base finds rvRefresh (id rvCommonRefresh, else
 * rvRefresh) and its SwipeRefreshLayout, installs getLayoutManager() (null: vertical linear) before
 * initializeView, and after loadDataFromServer requests page 1 with requestCustomeRefreshObservable().
 * Each request carries "page" and "limit" in params. On success dataList is cleared for page 1 and
 * onRefreshSuccess gets the envelope's "object" as text; responseJson, responseOrigain and
 * totalCount are set before. Scrolling to the end loads the next page (currentAction 2).
 */
public abstract class BaseListActivity<M extends IModel, T> extends BaseActivity<M> {
    protected BaseQuickAdapter adapter;
    protected List<T> dataList = new ArrayList<>();
    protected RecyclerView rvRefresh;
    protected Map<String, String> params = new HashMap<>();
    /** 1 refresh (first page), 2 load more. */
    protected int currentAction = ListPager.ACTION_REFRESH;
    /** The envelope's "object" when it is a JSON object, else the envelope. */
    protected JSONObject responseJson;
    /** The raw reply text. */
    protected String responseOrigain;
    /** page.totalCount of the last reply. */
    protected int totalCount;

    private ListPager pager;
    private String noDataDes;

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract Observable<ResponseBody> requestCustomeRefreshObservable();

    /** response: the envelope's "object" as text ("[]" when absent). */
    protected abstract void onRefreshSuccess(String response);

    protected abstract void onRefreshFail(String error);

    private ListPager pager() {
        if (pager == null) {
            pager = new ListPager(new ListPager.Host() {
                @Override
                public Map<String, String> params() {
                    return params;
                }

                @Override
                public Observable<ResponseBody> pageObservable() {
                    return requestCustomeRefreshObservable();
                }

                @Override
                public void onPage(int action, String objectText, JSONObject json, String raw, int total) {
                    deliverPage(action, objectText, json, raw, total);
                }

                @Override
                public void onPageFail(String error) {
                    onRefreshFail(error);
                }
            }, mDataManager);
        }
        return pager;
    }

    @Override
    void beforeInitializeView() {
        rvRefresh = pager().attach(findViewById(android.R.id.content), getLayoutManager(), this::resetRefresh);
    }

    @Override
    void afterLoadDataFromServer() {
        pager().refresh();
    }

    @Override
    protected void onDestroy() {
        if (pager != null) {
            pager.cancel();
        }
        super.onDestroy();
    }

    /** Reloads from page 1 (also on pull-to-refresh). */
    protected void resetRefresh() {
        pager().refresh();
    }

    /** Turns off loading further pages. */
    protected void setNoLoadMore() {
        pager().loadMoreEnabled = false;
    }

    /** Text of the empty-list state. */
    protected void setNoDataDes(String des) {
        noDataDes = des;
    }

    protected void gotoTop() {
        pager().gotoTop();
    }

    private void deliverPage(int action, String objectText, JSONObject json, String raw, int total) {
        currentAction = action;
        responseJson = json;
        responseOrigain = raw;
        if (action == ListPager.ACTION_REFRESH) {
            dataList.clear();
        }
        totalCount = total >= 0 ? total : dataList.size();
        onRefreshSuccess(objectText);
        if (total < 0) {
            totalCount = dataList.size();
        }
        if (action == ListPager.ACTION_REFRESH) {
            if (dataList.isEmpty() && (adapter == null || adapter.getItemCount() == 0)) {
                showNoData(noDataDes);
            } else {
                hideNoData();
            }
        }
    }
}

/*
 * A list host builds one ListPager with itself as Host, calls attach once its views exist, then
 * refresh for page 1. Scroll callbacks call loadMore, and the host's destroy callback calls
 * cancel. Each request first cancels the pending one, so at most one subscription is live, and it
 * records the action and page it was made for, because those fields can change before the reply
 * arrives. Replies go through deliver, which parses the envelope, sets hasMore and calls
 * Host.onPage; errors go through fail, which steps the page counter back and shows a toast. The
 * host's params map is written in place, so "page" and "limit" stay in it between requests.
 */
package com.znz.compass.znzlibray.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.znz.compass.znzlibray.base_znz.BaseModel;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.ZnzLog;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Paging shared by BaseListActivity and BaseListFragment: writes "page" (1-based) and "limit" into
 * the shared params, requests the page, reads the envelope and hands the result to the host;
 * pull-to-refresh reloads page 1, scrolling to the end loads the next page while more are expected.
 */
final class ListPager {
    static final int ACTION_REFRESH = 1;
    static final int ACTION_LOAD_MORE = 2;
    /**
     * Page size: it is sent as "limit" and is also used to decide whether more pages exist.
     */
    static final int LIMIT = 10;

    interface Host {
        Map<String, String> params();

        Observable<ResponseBody> pageObservable();

        /** A page arrived: set the fields, clear the list on a refresh, call onRefreshSuccess. */
        void onPage(int action, String objectText, JSONObject json, String raw, int total);

        void onPageFail(String error);
    }

    private final Host host;
    private final DataManager dataManager;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipe;
    private int page = 1;
    private int action = ACTION_REFRESH;
    /**
     * Blocks loadMore while a request is pending; it is cleared on reply, on error and by cancel.
     */
    private boolean loading;
    /**
     * Starts false and is set only by a successful reply, so no load-more can start before the
     * first page arrives.
     */
    private boolean hasMore;
    boolean loadMoreEnabled = true;
    private Subscription subscription;

    ListPager(Host host, DataManager dataManager) {
        this.host = host;
        this.dataManager = dataManager;
    }

    /**
     * Finds the list (rvCommonRefresh, else rvRefresh) and its swipe layout under root; a pull
     * runs onPull (the host's resetRefresh).
     */
    RecyclerView attach(View root, RecyclerView.LayoutManager manager, final Runnable onPull) {
        if (root == null) {
            return null;
        }
        View rv = root.findViewById(R.id.rvCommonRefresh);
        // Checked with instanceof, so a view with this id that is not a RecyclerView falls back to
        // rvRefresh.
        if (!(rv instanceof RecyclerView)) {
            rv = root.findViewById(R.id.rvRefresh);
        }
        recyclerView = rv instanceof RecyclerView ? (RecyclerView) rv : null;
        View sw = root.findViewById(R.id.mSwipeRefreshLayout);
        // Without an mSwipeRefreshLayout id, the list's direct parent is used if it is a
        // SwipeRefreshLayout.
        if (!(sw instanceof SwipeRefreshLayout) && recyclerView != null) {
            ViewParent parent = recyclerView.getParent();
            sw = parent instanceof SwipeRefreshLayout ? (View) parent : null;
        }
        swipe = sw instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) sw : null;
        if (swipe != null) {
            swipe.setOnRefreshListener(onPull::run);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(manager != null ? manager : new LinearLayoutManager(root.getContext()));
            // onScrolled catches the end while scrolling down, and the idle state catches it once
            // a fling settles; a second trigger is dropped by the loading check in loadMore.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && atEnd(rv)) {
                        loadMore();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && atEnd(rv)) {
                        loadMore();
                    }
                }
            });
        }
        return recyclerView;
    }

    private static boolean atEnd(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // With a linear manager (grid extends it), the end means the last visible position is the
        // adapter's last item: 10 items with position 9 visible gives true. An empty adapter gives
        // -1 >= -1, also true, and hasMore then decides.
        if (lm instanceof LinearLayoutManager && rv.getAdapter() != null) {
            int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            return last >= rv.getAdapter().getItemCount() - 1;
        }
        // Other managers count as at the end when the list cannot scroll further down.
        return !rv.canScrollVertically(1);
    }

    /** Page 1 again (pull-to-refresh, resetRefresh, first load). */
    void refresh() {
        // Does not check loading; request cancels any pending page, including a load-more.
        page = 1;
        action = ACTION_REFRESH;
        request();
    }

    void loadMore() {
        if (!loadMoreEnabled || !hasMore || loading) {
            return;
        }
        // Advanced before the request; fail steps it back if the request fails.
        page++;
        action = ACTION_LOAD_MORE;
        request();
    }

    void gotoTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        loading = false;
    }

    private void request() {
        // Dropping the pending subscription keeps an older page from arriving after a newer one.
        cancel();
        Map<String, String> params = host.params();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(LIMIT));
        Observable<ResponseBody> observable = host.pageObservable();
        // With no observable, only the spinner is cleared; loading stays false and the host gets
        // no callback.
        if (observable == null) {
            setSpinner(false);
            return;
        }
        loading = true;
        // The spinner shows for a refresh only; a load-more shows none.
        setSpinner(action == ACTION_REFRESH);
        final int requestAction = action;
        final int requestPage = page;
        subscription = BaseModel.bodyText(observable).subscribe(new Subscriber<String>() {
            private boolean delivered;

            @Override
            public void onNext(String body) {
                loading = false;
                setSpinner(false);
                delivered = true;
                deliver(requestAction, requestPage, body);
            }

            @Override
            public void onError(Throwable e) {
                // After onNext has run, the error came from the host's own callback, so it is
                // rethrown rather than reported as a request failure.
                if (delivered) {
                    BaseModel.rethrowOnMain(e);
                    return;
                }
                loading = false;
                setSpinner(false);
                ZnzLog.e("list request failed: " + e);
                fail(requestAction, e instanceof IOException ? "网络连接失败，请稍后重试" : "请求失败");
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void deliver(int requestAction, int requestPage, String body) {
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(body);
        } catch (RuntimeException e) {
            envelope = null;
        }
        if (envelope == null) {
            fail(requestAction, "数据解析失败");
            return;
        }
        if (!ZnzHttpListener.isSuccess(envelope)) {
            fail(requestAction, ZnzHttpListener.failMessage(envelope));
            return;
        }
        Object object = envelope.get("object");
        JSONObject pageInfo = envelope.getJSONObject("page");
        // -1 marks a reply without page.totalCount.
        int total = pageInfo != null && pageInfo.containsKey("totalCount") ? pageInfo.getIntValue("totalCount") : -1;
        if (object instanceof JSONArray) {
            int size = ((JSONArray) object).size();
            // With totalCount 25, page 2 gives 20 < 25, so more pages follow; page 3 gives 30, so
            // none. Without a total, a full page of 10 items implies another. An object that is
            // not an array stops paging.
            hasMore = total >= 0 ? requestPage * LIMIT < total : size >= LIMIT;
        } else {
            hasMore = false;
        }
        // Null becomes "[]" and a string passes as is; anything else is serialized back to JSON
        // text.
        String objectText = object == null ? "[]" : object instanceof String ? (String) object : JSON.toJSONString(object);
        host.onPage(requestAction, objectText, ZnzHttpListener.objectOf(envelope), body, total);
    }

    private void fail(int requestAction, String msg) {
        // Only a load-more moved the page forward, so only it is stepped back; a refresh stays at
        // page 1.
        if (requestAction == ACTION_LOAD_MORE && page > 1) {
            page--;
        }
        dataManager.showToast(msg);
        host.onPageFail(msg);
    }

    private void setSpinner(boolean on) {
        if (swipe != null) {
            swipe.setRefreshing(on);
        }
    }
}

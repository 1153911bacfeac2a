/*
 * Reads the replays stored on the device through DbManagerVod, not from a server, and shows them.
 * loadDataFromServer refills the shared dataList, which the adapter holds by reference, and then
 * switches the no-data hint on or off. onResume repeats that load once the view exists. Edit mode
 * comes in over the event bus, which the fragment is registered on from onCreate to onDestroy.
 */
package com.dorvoza.ui.mine.download;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvoza.R;
import com.dorvoza.adapter.DownVodListAdapter;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.db.DbManagerVod;
import com.dorvoza.event.EventRefresh;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的下载" tab 回放: the replays recorded in DbManagerVod, in a two-column grid. A cached one
 * opens DownLoadVodDetailActivity; "管理" (EventRefresh 563) shows the delete icons.
 */
public class DownLoadVodDbListFragment extends BaseFragment {
    /**
     * The adapter keeps this same list, so reloads clear and refill it in place. Assigning a new
     * list would leave the adapter showing the old rows.
     */
    private final List<LiveBean> dataList = new ArrayList<>();
    private DownVodListAdapter adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_download_file, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        RecyclerView rvRefresh = bindViewById(R.id.rvRefresh);
        rvRefresh.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new DownVodListAdapter(activity, dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        // Clearing first keeps a reload from adding the stored rows a second time.
        dataList.clear();
        List<LiveBean> list = DbManagerVod.getInstance(activity).queryListFromDB();
        // A null result from the query is treated as no rows, so the "暂无缓存的回放" hint is shown.
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            showNoData("暂无缓存的回放");
        } else {
            hideNoData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Registration happens in onCreate, before initializeView builds the adapter, so an early
        // 563 event is ignored here and does not throw.
        if (event.getFlag() == 563 && adapter != null) {
            adapter.setEdit(event.isBool());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the reload while the view is not built yet. Once it is built, each
        // return to this page rereads the database, so the grid matches what is stored.
        if (adapter != null) {
            loadDataFromServer();
        }
    }
}

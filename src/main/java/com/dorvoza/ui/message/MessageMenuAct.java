/*
 * Loads the signed-in user's messages page by page through the list base class. The base class
 * calls requestCustomeRefreshObservable and hands the raw JSON to onRefreshSuccess. Between
 * onCreate and onDestroy the screen listens to EventRefresh and reloads from the start when a
 * detail screen posts 584.
 */
package com.dorvoza.ui.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adpater_t.MessageListAdapter;
import com.dorvoza.bean.MessageBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.CommonModel;
import com.dorvoza.ui.chat.ChatMessageListActivity;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The message centre (no extras): my system messages (CommonModel.requestMessageList, paged; unread
 * rows carry a red dot; a row opens MessageDetailActivity, which marks it read and posts 584, on which
 * the list reloads), and "全部私信" in the toolbar for the private chats. Each first page posts 593 so
 * that the personal centre refreshes its unread dot.
 */
public class MessageMenuAct extends BaseListActivity<CommonModel, MessageBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new CommonModel(activity, this);
        setNoDataDes("暂无消息");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("消息中心");
        znzToolBar.setNavRightText("全部私信");
        // The right toolbar text opens the private chat list and passes no message data.
        znzToolBar.setOnNavRightClickListener(v -> gotoActivity(ChatMessageListActivity.class));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new MessageListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // user_id is put into the inherited params map on every request, replacing the value put
        // there before.
        params.put("user_id", mDataManager.readTempData("user_id"));
        return mModel.requestMessageList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed rows are appended to dataList rather than replacing it, and the whole adapter is
        // then redrawn.
        dataList.addAll(JSONArray.parseArray(response, MessageBean.class));
        adapter.notifyDataSetChanged();
        // 593 is posted only when currentAction is 1, so loading later pages does not post it
        // again.
        if (currentAction == 1) {
            EventBus.getDefault().post(new EventRefresh(593));
        }
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so the subscription ends with
        // the screen.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 584 triggers a reload. 593, which this screen posts itself, and all other
        // flags are ignored.
        if (event.getFlag() == 584) {
            resetRefresh();
        }
    }
}

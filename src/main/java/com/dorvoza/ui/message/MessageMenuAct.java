package com.dorvoza.ui.message;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adpater_t.MessageListAdapter;
import com.dorvoza.api.ApiService;
import com.dorvoza.bean.MessageBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.chat.ChatMessageListActivity;
import com.znz.compass.znzlibray.base.BaseListActivity;
import com.znz.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The message centre (no extras): my system messages (request code "U0902", paged; a row opens
 * MessageDetailActivity), and "全部私信" in the toolbar for the private chats. Opening the list
 * marks the messages as read on the server, so the unread dot of the personal centre is refreshed
 * (EventRefresh 593).
 */
public class MessageMenuAct extends BaseListActivity<UserModel, MessageBean> {
    static final String CODE_MESSAGE_LIST = "U0902";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
        setNoDataDes("暂无消息");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("消息中心");
        znzToolBar.setNavRightText("全部私信");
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
        params.put("requestCode", CODE_MESSAGE_LIST);
        params.put("user_id", mDataManager.readTempData("user_id"));
        return ZnzRetrofitUtil.getInstance().createService(ApiService.class).post(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSONArray.parseArray(response, MessageBean.class));
        adapter.notifyDataSetChanged();
        if (currentAction == 1) {
            EventBus.getDefault().post(new EventRefresh(593));
        }
    }

    @Override
    protected void onRefreshFail(String error) {
    }
}

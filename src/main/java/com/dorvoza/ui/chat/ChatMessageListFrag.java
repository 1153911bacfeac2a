package com.dorvoza.ui.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.ChatUserBean;
import com.dorvoza.db.DbManagerChatUser;
import com.dorvoza.event.EventRefresh;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * "全部私信": the people I have private chats with (the chat users kept in DbManagerChatUser).
 * A row opens the single chat with that person; the list reloads when a chat closes (553).
 */
public class ChatMessageListFrag extends BaseFragment {
    private final List<ChatUserBean> dataList = new ArrayList<>();
    private BaseQuickAdapter<ChatUserBean, BaseViewHolder> adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        RecyclerView rvRefresh = bindViewById(R.id.rvCommonRefresh);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<ChatUserBean, BaseViewHolder>(R.layout.item_lv_chat_user, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, ChatUserBean item) {
                JSONObject row = (JSONObject) JSON.toJSON(item);
                helper.loadImageHeader(R.id.ivUserHeader, row.getString("headImg"));
                helper.setText(R.id.tvName, row.getString("nickName"), "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            JSONObject row = (JSONObject) JSON.toJSON(dataList.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("id", dataList.get(position).getId());
            bundle.putString("type", "single");
            bundle.putString("name", row.getString("nickName"));
            bundle.putString("headImg", row.getString("headImg"));
            gotoActivity(ChatActivity.class, bundle);
        });
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        dataList.clear();
        List<ChatUserBean> users = DbManagerChatUser.getInstance(activity).queryListFromDB();
        String me = mDataManager.readTempData("user_id");
        if (users != null) {
            for (ChatUserBean user : users) {
                if (user != null && !me.equals(user.getId())) {
                    dataList.add(user);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            showNoData("暂无私信");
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
        if (event.getFlag() == 553 && adapter != null) {
            loadDataFromServer();
        }
    }
}

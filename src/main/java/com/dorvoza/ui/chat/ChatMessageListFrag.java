/*
 * Builds a list of one-to-one conversations from the chat SDK's local store and keeps it in step
 * with a local peer table. loadDataFromServer filters and sorts the conversations into dataList,
 * and the adapter draws each row from that list plus a peer lookup. requestPeer fills the peer
 * table from the server and redraws the rows when an answer arrives. The list is rebuilt in place,
 * so the adapter must exist before loadDataFromServer runs; the event handler checks for this
 * before reloading.
 */
package com.dorvoza.ui.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvoza.R;
import com.dorvoza.bean.ChatUserBean;
import com.dorvoza.bean.UserBean;
import com.dorvoza.db.DbManagerChatUser;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.UserModel;
import com.dorvoza.utils.DorvozaUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.znz.compass.znzlibray.views.recyclerview.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "全部私信": my one-to-one conversations (hyphenate's local conversations), newest first, each with the
 * peer's name and avatar from DbManagerChatUser (fetched once with requestUserInfo when the peer is not
 * stored yet) and the last message. A row opens the single chat; the list reloads when a chat closes (553).
 */
public class ChatMessageListFrag extends BaseFragment<UserModel> {
    /**
     * Shared with the adapter, which holds this same list; it is cleared and refilled rather than
     * replaced, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private final List<EMConversation> dataList = new ArrayList<>();
    private BaseQuickAdapter<EMConversation, BaseViewHolder> adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        RecyclerView rvRefresh = bindViewById(R.id.rvCommonRefresh);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<EMConversation, BaseViewHolder>(R.layout.item_lv_chat_user, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, EMConversation item) {
                // A peer missing from the table falls back to the conversation id for the name and
                // an empty avatar; the row is redrawn once requestPeer stores the peer.
                ChatUserBean user = peer(item.conversationId());
                helper.loadImageHeader(R.id.ivUserHeader, user == null ? "" : user.getHeadImg());
                helper.setText(R.id.tvName, user == null ? item.conversationId() : user.getNickName(), item.conversationId());
                EMMessage last = item.getLastMessage();
                // Only text bodies show their content; an image, voice or any other body type
                // leaves the preview empty.
                helper.setText(R.id.tvContent, last != null && last.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) last.getBody()).getMessage() : "", "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The adapter draws from dataList, so the tapped position picks the same conversation
            // the row shows.
            String id = dataList.get(position).conversationId();
            ChatUserBean user = peer(id);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // The chat screen gets the same name and avatar fallbacks as the row, so it opens even
            // before the peer is stored.
            bundle.putString("type", "single");
            bundle.putString("name", user == null ? id : user.getNickName());
            bundle.putString("headImg", user == null ? "" : user.getHeadImg());
            gotoActivity(ChatActivity.class, bundle);
        });
        rvRefresh.setAdapter(adapter);
    }

    private ChatUserBean peer(String id) {
        // Queried on every row bind and every tap, so rows show the latest stored peer without a
        // copy kept in this fragment.
        return DbManagerChatUser.getInstance(activity).querySingleFromDB(id);
    }

    @Override
    protected void loadDataFromServer() {
        // Rebuilt from scratch each time, so a reload after event 553 drops conversations that no
        // longer qualify and never doubles rows.
        dataList.clear();
        String me = mDataManager.readTempData("user_id");
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = c.getLastMessage();
            // Keeps a conversation only if it has a last message, that message is a one-to-one
            // chat (group and room conversations drop out), and its id is not the signed-in user's
            // own.
            if (last != null && last.getChatType() == EMMessage.ChatType.Chat && !me.equals(c.conversationId())) {
                dataList.add(c);
                // Each unknown peer triggers one request per load; a peer whose request fails is
                // asked for again at the next load.
                if (peer(c.conversationId()) == null) {
                    requestPeer(c.conversationId());
                }
            }
        }
        // Newest first: for x at time 100 and y at 200, compare(200, 100) is positive, so y sorts
        // ahead. getLastMessage is non-null here because the filter above dropped conversations
        // without one.
        Collections.sort(dataList, (x, y) -> Long.compare(y.getLastMessage().getMsgTime(), x.getLastMessage().getMsgTime()));
        adapter.notifyDataSetChanged();
        // The empty view shows when no conversation passes the filter, including when the SDK has
        // none at all.
        if (dataList.isEmpty()) {
            showNoData("暂无私信");
        } else {
            hideNoData();
        }
    }

    /** Stores the peer's name and avatar for the chat rows, as the sign-in stores the user's own. */
    private void requestPeer(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", id);
        params.put("login_user_id", mDataManager.readTempData("user_id"));
        mModel.requestUserInfo(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The peer record takes its name from the same DorvozaUtils.getUserName rule used
                // elsewhere and is keyed by the id the request was made for.
                UserBean bean = JSON.parseObject(responseObject.toString(), UserBean.class);
                ChatUserBean user = new ChatUserBean();
                user.setId(id);
                user.setNickName(DorvozaUtils.getUserName(bean));
                user.setHeadImg(bean.getHead_img());
                DbManagerChatUser.getInstance(activity).addSingleToDB(user);
                // Redraws all rows so this peer's row swaps its id fallback for the stored name
                // and avatar.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life and unregistered in onDestroy, so a reload can
        // arrive while the chat screen is on top.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // The adapter check skips events that arrive before initializeView has built the list,
        // since loadDataFromServer calls notifyDataSetChanged on it.
        if (event.getFlag() == 553 && adapter != null) {
            loadDataFromServer();
        }
    }
}

/*
 * Extends the EaseUI chat fragment and acts as its own helper. In setUpView it fetches up to 100
 * server history records for the current peer or group. Records whose is_delete is "1" are rebuilt
 * as received text messages and appended to the local conversation, skipping ids already stored,
 * and the list is then refreshed. Outgoing messages get sender attributes in
 * onSetMessageAttributes. An event-bus subscription, registered in onCreate and removed in
 * onDestroy, sends text pushed from elsewhere through the input menu.
 */
package com.dorvoza.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.dorvoza.bean.ChatMessageBean;
import com.dorvoza.bean.LiveBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.model.ChatModel;
import com.dorvoza.ui.user.UserDetailAct;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * When true, outgoing messages carry only the robot flag instead of the sender's id, nickname
     * and avatar attributes.
     */
    private boolean isRobot;

    private ChatModel chatModel;
    private DataManager mDataManager;

    private List<ChatMessageBean> chatMessageBeanList = new ArrayList<>();
    /**
     * Snapshot of the locally stored messages, taken once in setUpView; saveMessageToDb checks new
     * ids only against this list.
     */
    private List<EMMessage> allEmmMessageList;

    /**
     * Arguments go through setArguments, so Android restores them if it re-creates the fragment.
     */
    public static ChatFragment newInstance(String from, String pinId, String pinHeadimg, String pinName) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("pinId", pinId);
        args.putString("pinHeadimg", pinHeadimg);
        args.putString("pinName", pinName);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * LiveBean is stored with putSerializable, so it must stay Serializable.
     */
    public static ChatFragment newInstance(String from, LiveBean liveBean) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putSerializable("liveBean", liveBean);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void setUpView() {
        // The model, data manager and helper listener are set up before super.setUpView, so they
        // exist while the base class builds its views.
        chatModel = new ChatModel(getActivity());
        mDataManager = DataManager.getInstance(getContext());
        setChatFragmentListener(this);
        super.setUpView();
        // When chatType is 1, the primary menu's text input is disabled and the user cannot type.
        if (chatType == 1) {
            ((EaseChatPrimaryMenu) inputMenu.getPrimaryMenu()).setChatInputDisable(true);
        }
        // Read after super.setUpView, which sets up the conversation this snapshot is taken from.
        allEmmMessageList = conversation.getAllMessages();

        Map<String, String> params = new HashMap<>();
        // Only chatType 2 is sent as "groupchat"; every other value, including 1, is sent as
        // "chat".
        if ((chatType == 2)) {
            params.put("chat_type", "groupchat");
        } else {
            params.put("chat_type", "chat");
        }
        params.put("to_user", toChatUsername);
        params.put("from_user", mDataManager.readTempData("user_id"));
        // Only the first page of at most 100 records is requested, so older history on the server
        // is not merged.
        params.put("page", "1");
        params.put("limit", "100");
        chatModel.requestChatHistoryList(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                chatMessageBeanList.clear();
                // Clearing first means a repeated setUpView replaces the previous response rather
                // than adding to it.
                chatMessageBeanList.addAll(JSONArray.parseArray(responseObject.getString("list"), ChatMessageBean.class));

                if (!chatMessageBeanList.isEmpty()) {
                    // Reverses the server order before appending, so the conversation receives
                    // these records in the opposite order from the response.
                    Collections.reverse(chatMessageBeanList);
                    for (ChatMessageBean chatMessageBean : chatMessageBeanList) {
                        // Only records flagged "1" are restored locally; all other records are
                        // skipped.
                        if (chatMessageBean.getIs_delete().equals("1")) {
                            // Each kept record becomes a received, already-read text message.
                            // Reusing the server msg_id lets saveMessageToDb detect ones already
                            // stored.
                            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                            if (chatType == 2) {
                                message.setChatType(EMMessage.ChatType.GroupChat);
                            } else {
                                message.setChatType(EMMessage.ChatType.Chat);
                            }
                            message.setUnread(false);
                            message.setFrom(chatMessageBean.getFrom_user());
                            message.setTo(chatMessageBean.getTo_user());
                            message.setMsgId(chatMessageBean.getMsg_id());
                            message.addBody(new EMTextMessageBody(chatMessageBean.getMsg()));
                            saveMessageToDb(message);
                        }
                    }
                    // The list view is refreshed only when the response had records; an empty list
                    // leaves it untouched.
                    messageList.refresh();
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

    }

    /***
     * 数据库存储，如果重复则不存储
     * @param message
     */
    private void saveMessageToDb(EMMessage message) {
        // Linear scan by message id. A match returns without storing, so messages already in the
        // snapshot are never appended twice.
        for (EMMessage emMessage : allEmmMessageList) {
            if (emMessage.getMsgId().equals(message.getMsgId())) {
                return;
            }
        }
        conversation.appendMessage(message);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Robot chats get only the em_robot_message flag.
        if (isRobot) {
            //设置消息extension
            message.setAttribute("em_robot_message", isRobot);
        } else {
            // If any setter throws, the stack trace is printed and the attributes after it are not
            // set.
            try {
                message.setAttribute("ChatUserId", mDataManager.readTempData("user_id"));
                message.setAttribute("nickname", DorvozaUtils.getUserName());
                message.setAttribute("avatar", mDataManager.readTempData("avatar"));
                message.setAttribute("em_force_notification", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
        // The clicked username is passed as the "id" extra to the user detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("id", username);
        mDataManager.gotoActivity(UserDetailAct.class, bundle);
    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    /**
     * Returning false leaves EaseUI's default bubble handling in place.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        //不覆盖已有的点击事件
        return false;
    }

    /**
     * Null means EaseUI uses only its built-in chat rows.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events reach the fragment
        // only while it exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only events with this flag are handled; their value is sent as a text message exactly as
        // if typed in the input menu.
        if (event.getFlag() == 596) {
            ((EaseChatPrimaryMenu) inputMenu.getPrimaryMenu()).sendMessage(event.getValue());
        }
    }

}

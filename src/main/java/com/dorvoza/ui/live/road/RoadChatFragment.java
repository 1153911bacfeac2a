/*
 * Runs the chat panel of a live session on the shared RtSdk instance taken from PPTSyncFrag. Text
 * typed in etComment is sent publicly or to one user depending on mUserID, and a successful send
 * records the fragment's own message locally. Incoming SDK callbacks route public and private
 * messages into the PublicChatManager and PrivateChatManager singletons. Redraws go through
 * mHandler or notifyChatList, and both ask the adapter to show the conversation that mUserID
 * selects. The reward icon queries the user's balance and then shows a reward popup.
 */
package com.dorvoza.ui.live.road;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gensee.callback.IChatCallBack;
import com.gensee.entity.ChatMsg;
import com.gensee.room.RtSdk;
import com.gensee.routine.UserInfo;
import com.gensee.rtlib.ChatResource;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.ChatEditText;
import com.dorvoza.R;
import com.dorvoza.adapter.ChatListAdapter;
import com.dorvoza.bean.MoneyBean;
import com.dorvoza.model.UserModel;
import com.dorvoza.ui.livetys.ppt.PPTSyncFrag;
import com.dorvoza.utils.PopupWindowManager;
import com.dorvoza.utils.live.PrivateChatManager;
import com.dorvoza.utils.live.PrivateChatMessage;
import com.dorvoza.ui.live.PublicChatManager;
import com.dorvoza.ui.live.PublicChatMessage;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RoadChatFragment extends BaseFragment<UserModel> implements IChatCallBack, OnTaskRet {
    @Bind(R.id.rvChat)
    RecyclerView rvChat;
    @Bind(R.id.ivReward)
    ImageView ivReward;
    @Bind(R.id.etComment)
    ChatEditText etComment;

    private RtSdk mRtSdk;
    private ChatListAdapter adapter;
    private MoneyBean bean;
    private String page;
    // -1000 means the public chat is shown
    private long mUserID = -1000L;

    /**
     * The page string decides in initializeVariate which RtSdk this fragment uses.
     */
    public static RoadChatFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        RoadChatFragment fragment = new RoadChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_road_chat};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            page = getArguments().getString("page");
        }
        // Both recognised page values take the static PPTSyncFrag.rtSdk, so that instance must
        // exist before this fragment initializes. setChatCallback then routes the SDK's chat
        // callbacks to this fragment.
        if (!StringUtil.isBlank(page)) {
            switch (page) {
                case "我的直播":
                    mRtSdk = PPTSyncFrag.rtSdk;
                    break;
                case "路演直播":
                    mRtSdk = PPTSyncFrag.rtSdk;
                    break;
            }
        }
        ChatResource.initChatResource(activity);
        mRtSdk.setChatCallback(this);
        mModel = new UserModel(activity, this);
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        adapter = new ChatListAdapter(0, rvChat);
        rvChat.setLayoutManager(new LinearLayoutManager(activity));
        rvChat.setAdapter(adapter);
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is handled. Returning false leaves the event unconsumed in
            // every case.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                final String chatText = etComment.getChatText();
                final String richText = etComment.getRichText();
                if (StringUtil.isBlank(chatText)) {
                    mDataManager.showToast("请输入评论...");
                } else {
                    // A fresh UUID becomes the message id, and the public echo below stores the
                    // same id, so the local copy matches what was sent.
                    final String msgId = UUID.randomUUID().toString();
                    ChatMsg msg = new ChatMsg();
                    msg.setId(msgId);
                    msg.setContent(chatText);
                    msg.setRichText(richText);
                    if (mUserID == -1000L) {
                        // The local copy is stored only when the task reports success and the SDK
                        // returns self user info; a failed send leaves nothing in the stores.
                        mRtSdk.chatWithPublic(msg, new OnTaskRet() {
                            @Override
                            public void onTaskRet(boolean b, int i, String s) {
                                UserInfo userInfo = mRtSdk.getSelfUserInfo();
                                if (null != userInfo && b) {
                                    onChatWithPublic(userInfo.getId(), userInfo.getName(), userInfo.getRole(), chatText, richText, msgId);
                                }
                            }
                        });
                    } else {
                        // Outgoing private messages are filed under the receiver's id through
                        // onChatToPersion, so they appear in the conversation with that user.
                        msg.setReceiverId(mUserID);
                        mRtSdk.chatWithPersion(msg, new OnTaskRet() {
                            @Override
                            public void onTaskRet(boolean b, int i, String s) {
                                UserInfo userInfo = mRtSdk.getSelfUserInfo();
                                if (null != userInfo && b) {
                                    onChatToPersion(userInfo.getId(), mUserID, chatText, richText);
                                }
                            }
                        });
                    }
                    // The field is cleared and the keyboard hidden at once, before the send result
                    // arrives.
                    etComment.setText("");
                    mDataManager.toggleOffInputSoft(v);
                }
            }
            return false;
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public void onChatJoinConfirm(boolean b) {

    }

    @Override
    public void onChatMessage(ChatMsg chatMsg) {
        if (null != chatMsg) {
            // Type 0 goes to the public store and type 2 to the private one; any other type is
            // dropped.
            int type = chatMsg.getChatMsgType();
            long sendId = chatMsg.getSenderId();
            String sendName = chatMsg.getSender();
            int sendType = chatMsg.getSenderRole();
            String chatText = chatMsg.getContent();
            String richText = chatMsg.getRichText();
            String msgId = chatMsg.getId();
            switch (type) {
                case 0:
                    onChatWithPublic(sendId, sendName, sendType, chatText, richText, msgId);
                    break;
                case 2:
                    onChatWithPersion(sendId, sendName, sendType, chatText, richText, msgId);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 用户与某人聊天
     *
     * @param senderName 发送人名称
     * @param msg        消息
     * @param rich       富文本
     * @param msgId      消息ID
     */
    public void onChatWithPersion(long senderId, String senderName, int senderRole, String msg, String rich, String msgId) {
        PrivateChatMessage privateChatMessage = new PrivateChatMessage();
        privateChatMessage.setText(msg);
        privateChatMessage.setTime(Calendar.getInstance().getTimeInMillis());
        privateChatMessage.setSendUserId(senderId);
        privateChatMessage.setRich(rich);
        privateChatMessage.setSendUserName(senderName);
        privateChatMessage.setId(msgId);
        // Incoming private messages are keyed by sender id, and the list is redrawn only if that
        // sender's conversation is open. For example, with mUserID 42 a message from 42 triggers a
        // redraw, while one from 7 is only stored.
        PrivateChatManager.getIns().addMsg(senderId, privateChatMessage);
        if (mUserID == senderId) {
            mHandler.sendEmptyMessage(0);
        }
    }


    /**
     * 公共聊天回调
     *
     * @param senderName 发送人名称
     * @param msg        消息
     * @param rich       富文本
     * @param msgId      消息ID
     */
    public void onChatWithPublic(long senderId, String senderName,
                                 int senderRole, String msg, String rich, String msgId) {
        PublicChatMessage publicChatMessage = new PublicChatMessage();
        publicChatMessage.setText(msg);
        publicChatMessage.setRich(rich);
        publicChatMessage.setSendUserId(senderId);
        publicChatMessage.setSendUserName(senderName);
        publicChatMessage.setId(msgId);
        publicChatMessage.setTime(Calendar.getInstance().getTimeInMillis());
        // Public messages are always stored, but the redraw happens only while the public view is
        // selected.
        PublicChatManager.getIns().addMsg(publicChatMessage);
        if (mUserID == -1000L) {
            mHandler.sendEmptyMessage(0);
        }
    }

    public void onChatToPersion(long senderId, long receiveUserId, String msg, String rich) {
        PrivateChatMessage privateChatMessage = new PrivateChatMessage();
        privateChatMessage.setText(msg);
        privateChatMessage.setTime(Calendar.getInstance().getTimeInMillis());
        privateChatMessage.setSendUserId(senderId);
        privateChatMessage.setRich(rich);
        privateChatMessage.setReceiveUserId(receiveUserId);
        privateChatMessage.setSendUserName(mRtSdk.getSelfUserInfo().getName());
        // Unlike incoming messages, the fragment's own outgoing copy is keyed by the receiver and
        // always triggers a redraw.
        PrivateChatManager.getIns().addMsg(receiveUserId, privateChatMessage);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onChatEnable(boolean b) {

    }

    @Override
    public void onChatCensor(long l, String s) {
        // Removes the censored entry from the public store by the callback's id and string; a
        // redraw follows only on the public view.
        PublicChatManager.getIns().remove(l, s);
        if (mUserID == -1000L) {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onTaskRet(boolean b, int i, String s) {
        notifyChatList();
    }

    private void notifyChatList() {
        // The empty Observable completes at once, so doOnCompleted runs the redraw on the Android
        // main thread whichever thread delivered the task result.
        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> adapter.notifyChatList(mUserID)).subscribe();
    }

    /**
     * Every sender uses what 0, and handleMessage ignores it. The redraw reads mUserID when it
     * runs, so it shows whichever conversation is selected at that moment. The Handler attaches to
     * the Looper of the thread that creates the fragment.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adapter.notifyChatList(mUserID);
        }
    };

    @OnClick(R.id.ivReward)
    public void onViewClicked() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mDataManager.readTempData("user_id"));
        mModel.requestQueryMoney(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // After super.onSuccess, the balance is parsed from responseObject rather than the
                // jsonObject argument. The popup is anchored to ivReward and shows
                // bean.getAssets().
                super.onSuccess(jsonObject);
                bean = JSON.parseObject(responseObject.toString(), MoneyBean.class);
                PopupWindowManager.getInstance(activity).showReward(ivReward, activity, bean.getAssets());
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only public messages are discarded when the fragment is destroyed; PrivateChatManager
        // keeps its entries.
        PublicChatManager.getIns().clearAll();
    }
}

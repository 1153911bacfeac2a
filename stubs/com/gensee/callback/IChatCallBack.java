// Stand-in for the Gensee live/VOD SDK (com.gensee.callback.IChatCallBack), not the real SDK.
package com.gensee.callback;

import com.gensee.entity.ChatMsg;

public interface IChatCallBack {
    void onChatJoinConfirm(boolean ok);

    void onChatMessage(ChatMsg msg);

    void onChatEnable(boolean enable);

    void onChatCensor(long userId, String msgId);
}

package com.dorvoza.utils.live;

import com.gensee.entity.chat.AbsChatMessage;

/**
 * A private chat message of a live room; receiveUserId is set on the messages the user sends.
 */
public class PrivateChatMessage extends AbsChatMessage {
    private long receiveUserId;

    public long getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }
}

// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMChatManager), not the real SDK: the
// conversations live in memory for the life of the process; sending appends to the conversation
// of the receiver and nothing leaves the device.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager() {
    }

    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        String key = id == null ? "" : id;
        EMConversation c = conversations.get(key);
        if (c == null) {
            c = new EMConversation(key);
            conversations.put(key, c);
        }
        return c;
    }

    /** Every conversation of this process, keyed by the peer (or group) id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).appendMessage(message);
    }
}

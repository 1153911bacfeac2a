// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMConversation), not the real SDK: an
// in-memory list of messages for one chat.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /** The live list, in append order. */
    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    public synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }

    /** The newest message, or null when the conversation is empty. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }
}

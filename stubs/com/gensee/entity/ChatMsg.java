// Stand-in for the Gensee live/VOD SDK (com.gensee.entity.ChatMsg), not the real SDK: one chat message. Type 0 = public,
// 2 = private.
package com.gensee.entity;

public class ChatMsg {
    public static final int TYPE_PUBLIC = 0;
    public static final int TYPE_PRIVATE = 2;

    private String id;
    private String content;
    private String richText;
    private long receiverId;
    private int chatMsgType;
    private long senderId;
    private String sender;
    private int senderRole;
    private long timeStamp = System.currentTimeMillis();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public int getChatMsgType() {
        return chatMsgType;
    }

    public void setChatMsgType(int chatMsgType) {
        this.chatMsgType = chatMsgType;
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public void setSenderRole(int senderRole) {
        this.senderRole = senderRole;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}

package com.dorvoza.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.ui.live.PublicChatManager;
import com.gensee.entity.chat.AbsChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat list of a live room (RoadChatFragment). notifyChatList(-1000) shows the public chat kept by
 * PublicChatManager; any other user id shows that user's messages from it. The list scrolls to the
 * newest message after each redraw.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.Holder> {
    public static final long PUBLIC_CHAT = -1000L;

    private final int mode;
    private final RecyclerView recyclerView;
    private final List<AbsChatMessage> msgList = new ArrayList<>();
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * @param mode         0 for the live-room chat (the only mode used)
     * @param recyclerView the list this adapter fills, scrolled to the end on each redraw
     */
    public ChatListAdapter(int mode, RecyclerView recyclerView) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    public void notifyChatList(long userId) {
        msgList.clear();
        for (AbsChatMessage msg : PublicChatManager.getIns().getMsgList()) {
            if (msg != null && (userId == PUBLIC_CHAT || msg.getSendUserId() == userId)) {
                msgList.add(msg);
            }
        }
        notifyDataSetChanged();
        if (recyclerView != null && !msgList.isEmpty()) {
            recyclerView.scrollToPosition(msgList.size() - 1);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv_chat_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AbsChatMessage msg = msgList.get(position);
        holder.tvName.setText(msg.getSendUserName() == null ? "" : msg.getSendUserName());
        holder.tvContent.setText(msg.getText() == null ? "" : msg.getText());
        holder.tvTime.setText(msg.getTime() > 0 ? format.format(new Date(msg.getTime())) : "");
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}

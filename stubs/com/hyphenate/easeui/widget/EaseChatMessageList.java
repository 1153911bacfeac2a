// Stand-in for the EaseUI kit (com.hyphenate.easeui.widget.EaseChatMessageList), not the real
// library: a ListView of the conversation's text messages, one line each ("sender: text").
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;

public class EaseChatMessageList extends ListView {
    private EMConversation conversation;
    private EaseChatFragment.EaseChatFragmentHelper helper;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversation == null ? 0 : conversation.getAllMessages().size();
        }

        @Override
        public EMMessage getItem(int position) {
            return conversation.getAllMessages().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            EMMessage m = getItem(position);
            String who = m.getStringAttribute("nickname", m.getFrom());
            // A non-text body shows as an empty text after the sender, whereas the real list draws
            // its own row for images, voice, files and other types.
            String text = m.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) m.getBody()).getMessage() : "";
            tv.setText((who == null ? "" : who) + ": " + text);
            tv.setGravity(m.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            return tv;
        }
    };

    public EaseChatMessageList(Context context) {
        super(context);
        setAdapter(adapter);
        setDivider(null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (helper != null) {
                    helper.onMessageBubbleClick((EMMessage) adapter.getItem(position));
                }
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (helper != null) {
                    helper.onMessageBubbleLongClick((EMMessage) adapter.getItem(position));
                }
                return true;
            }
        });
    }

    public void init(EMConversation conversation, EaseChatFragment.EaseChatFragmentHelper helper) {
        this.conversation = conversation;
        this.helper = helper;
        refresh();
    }

    /**
     * This stub also jumps to the newest message, which the real refresh does not do; there,
     * refreshSelectLast does that.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
        if (adapter.getCount() > 0) {
            setSelection(adapter.getCount() - 1);
        }
    }
}

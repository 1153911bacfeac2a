// Stand-in for the EaseUI kit (com.hyphenate.easeui.widget.EaseChatPrimaryMenu, the modified
// build the app used), not the real library: a text box and a "发送" button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {
    public interface EaseChatPrimaryMenuListener {
        void onSendBtnClicked(String content);
    }

    private final EditText editText;
    private final Button buttonSend;
    private EaseChatPrimaryMenuListener listener;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setHint("说点什么...");
        buttonSend = new Button(context);
        buttonSend.setText("发送");
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(buttonSend, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                editText.setText("");
                sendMessage(text);
            }
        });
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public Button getButtonSend() {
        return buttonSend;
    }

    /**
     * In the app's modified EaseUI this is set for every one-to-one chat (ChatFragment, chatType 1),
     * the screen whose purpose is typing a private message; what it turned off there is not known.
     * This stand-in has only the text box and the send button, and keeps both usable.
     */
    public void setChatInputDisable(boolean disable) {
    }

    /** Sends the text as if typed and sent. */
    public void sendMessage(String text) {
        if (listener != null && text != null && !TextUtils.isEmpty(text.trim())) {
            listener.onSendBtnClicked(text);
        }
    }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee.view.ChatEditText), not the real SDK: an EditText without emoji; the rich
// text is the plain text.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ChatEditText extends EditText {
    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getChatText() {
        return getText() == null ? "" : getText().toString();
    }

    public String getRichText() {
        return getChatText();
    }
}

// Stand-in for the EaseUI kit (com.hyphenate.easeui.widget.EaseChatInputMenu), not the real
// library: holds only the primary menu (text box + send button), no emoji or extend menu.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }
}

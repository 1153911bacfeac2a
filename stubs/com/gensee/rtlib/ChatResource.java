// Stand-in for the Gensee live/VOD SDK (com.gensee.rtlib.ChatResource), not the real SDK: there are no emoji resources to load.
package com.gensee.rtlib;

import android.content.Context;

public final class ChatResource {
    private ChatResource() {
    }

    public static void initChatResource(Context context) {
    }
}

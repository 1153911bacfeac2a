// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMClient), not the real SDK: no IM cloud;
// sign-in and sign-out always succeed (callbacks on the main thread) and the chat manager keeps
// conversations in memory.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debug) {
    }

    /**
     * The password is ignored and nothing is checked, so login never fails; the real SDK verifies
     * the account with the server and can call onError. currentUser changes only when the posted
     * task runs.
     */
    public void login(final String username, String password, final EMCallBack callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                currentUser = username;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                currentUser = null;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}

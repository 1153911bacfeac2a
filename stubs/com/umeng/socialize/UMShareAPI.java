// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), not the real SDK: WeChat
// counts as installed; WeChat sign-in hands back a stand-in open id (made once per install and
// kept in the SharedPreferences file "umeng_standin"); deleting the authorisation always succeeds.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * This is always true here, whereas the Umeng SDK checks whether the platform's app is
     * installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /**
     * No WeChat app or network is used here. The open id is random but is kept in preferences, so
     * it stays the same until the app's data is cleared, and the user name is fixed.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        SharedPreferences sp = context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = "standin-openid-" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("openid", openId).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("uid", openId);
        data.put("unionid", openId);
        data.put("name", "微信用户");
        data.put("gender", "");
        data.put("iconurl", "");
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(platform);
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(platform);
                    listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
                }
            }
        });
    }
}

// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction), not the real SDK: nothing
// leaves the device; share() reports onStart and then onResult on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private String text = "";
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Nothing is sent and no app opens here, unlike the Umeng SDK. The listener always gets
     * onStart and then onResult, and never onError or onCancel.
     */
    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        Log.i("ShareAction", "stand-in share to " + p + ": " + text);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onStart(p);
                    l.onResult(p);
                }
            }
        });
    }
}

// Stand-in for the maker's Umeng share wrapper (com.znz.compass.umeng.share.ShareManager), not the
// maker's library: builds a stand-in ShareAction, whose share() ends in onResult.
package com.znz.compass.umeng.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareManager {
    private static ShareManager instance;

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public void shareWeb(Activity activity, ShareBean bean, SHARE_MEDIA platform) {
        shareWeb(activity, bean, platform, null);
    }

    public void shareWeb(Activity activity, ShareBean bean, SHARE_MEDIA platform, UMShareListener listener) {
        String text = bean == null ? "" : bean.getTitle() + " " + bean.getUrl();
        new ShareAction(activity).setPlatform(platform).withText(text).setCallback(listener).share();
    }

    public void shareImage(Activity activity, ShareBean bean, SHARE_MEDIA platform, UMShareListener listener) {
        int size = bean == null || bean.getBytes() == null ? 0 : bean.getBytes().length;
        new ShareAction(activity).setPlatform(platform).withText("image " + size + " bytes").setCallback(listener).share();
    }
}

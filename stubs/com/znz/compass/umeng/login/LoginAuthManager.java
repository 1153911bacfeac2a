// Stand-in for the maker's Umeng sign-in wrapper (com.znz.compass.umeng.login.LoginAuthManager),
// not the maker's library: WeChat sign-in goes to the stand-in UMShareAPI, which hands back a
// stand-in open id (data key "openid"); sign-out revokes the stand-in authorisation.
package com.znz.compass.umeng.login;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginAuthManager {
    private static LoginAuthManager instance;

    private LoginAuthManager() {
    }

    public static synchronized LoginAuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginAuthManager();
        }
        return instance;
    }

    /** Calls listener.onComplete(WEIXIN, 2, {openid, uid, unionid, name, gender, iconurl}) on the main thread. */
    public void loginWeChat(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    public void logoutWeChat(Activity activity) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }
}

// Stand-in for the Gensee live/VOD SDK (com.gensee.net.RtComp), not the real SDK: turns an InitParam into the join string
// for RtSdk.initWithParam without asking any server; answers on the main thread.
package com.gensee.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.InitParam;

public class RtComp {
    /** Domain or live id missing. */
    public static final int ERR_PARAM = -1;

    public interface Callback {
        void onInited(String rtParam);

        void onErr(int errCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Callback callback;

    public RtComp(Context context, Callback callback) {
        this.callback = callback;
    }

    public void initWithGensee(InitParam p) {
        if (p == null || isBlank(p.getDomain()) || isBlank(p.getLiveId())) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onErr(ERR_PARAM);
                }
            });
            return;
        }
        final String rtParam = new Uri.Builder()
                .appendQueryParameter("domain", p.getDomain())
                .appendQueryParameter("liveId", p.getLiveId())
                .appendQueryParameter("nickName", p.getNickName() == null ? "" : p.getNickName())
                .appendQueryParameter("userId", String.valueOf(p.getUserId()))
                .appendQueryParameter("serviceType", String.valueOf(p.getServiceType()))
                .build().getEncodedQuery();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onInited(rtParam);
            }
        });
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}

// Stand-in for the Gensee VOD SDK (com.gensee.vod.VodSite), not the real SDK: asks no server; a
// recording's id is its live id. Answers on the main thread.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;

import java.util.List;

public class VodSite {
    /** Site domain missing. */
    public static final int ERR_PARAM = 1;
    /** No recording (yet) for this live. */
    public static final int ERR_VOD_NUM_UNEXIST = 15;

    public interface OnVodListener {
        void onVodObject(String vodId);

        void onVodErr(int errCode);

        void onVodDetail(VodObject vodObj);

        void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean more);

        void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnVodListener listener;

    public VodSite(Context context) {
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    /** onVodObject(liveId) then onVodDetail; onVodErr(1) without a domain, onVodErr(15) without a live id. */
    public void getVodObject(InitParam p) {
        final int err;
        if (p == null || p.getDomain() == null || p.getDomain().trim().isEmpty()) {
            err = ERR_PARAM;
        } else if (p.getLiveId() == null || p.getLiveId().trim().isEmpty()) {
            err = ERR_VOD_NUM_UNEXIST;
        } else {
            err = 0;
        }
        final String vodId = err == 0 ? p.getLiveId().trim() : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnVodListener l = listener;
                if (l == null) {
                    return;
                }
                if (err != 0) {
                    l.onVodErr(err);
                } else {
                    l.onVodObject(vodId);
                    l.onVodDetail(new VodObject(vodId, vodId));
                }
            }
        });
    }
}

/*
 * Passes the results of loading a vod object on to TVodDetailFrag. A found vod id is posted to the
 * fragment's handler as message 100. Error code 15 marks the fragment as having no vod and updates
 * its UI through handleVodUI(false).
 */
package com.dorvoza.ui.livetys.vod;

import android.content.Context;
import android.os.Handler;

import com.gensee.entity.InitParam;
import com.dorvoza.ui.live.vod.AbsVodInfoIniter;

class TVodDetailFragIniter extends AbsVodInfoIniter {
    final TVodDetailFrag outer;

    TVodDetailFragIniter(TVodDetailFrag frag, Context context, Handler handler) {
        super(context, handler);
        this.outer = frag;
    }

    @Override
    public void getVodObject(InitParam initParam) {
        // detach the listener from the previous vod site before requesting a new one
        if (this.vodSite != null) {
            this.vodSite.setVodListener(null);
        }

        super.getVodObject(initParam);
    }

    @Override
    public void onVodObject(String vodId) {
        // obtainMessage(100, vodId) puts the id in msg.obj, so the fragment's handler must check
        // what == 100 and read obj as a String.
        this.outer.mHandler.sendMessage(this.outer.mHandler.obtainMessage(100, vodId));
    }

    @Override
    public void onVodErr(int errCode) {
        // Every error goes to super first, and only code 15 gets extra handling here.
        super.onVodErr(errCode);
        if (errCode == 15) {
            this.outer.isNoVod = true;
            this.outer.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    outer.handleVodUI(false);
                }
            });
        }

    }
}

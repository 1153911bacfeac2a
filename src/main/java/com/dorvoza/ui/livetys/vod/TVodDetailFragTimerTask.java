/*
 * Starts local playback of the fragment's localPath when the timer fires. It switches to the UI
 * thread, calls play on mGSOLPlayer with the fragment as listener argument, sets pause icons on
 * ivPlay and ivLiveOption, and makes ivUp clickable.
 */
package com.dorvoza.ui.livetys.vod;

import com.socks.library.KLog;
import com.dorvoza.R;

import java.util.TimerTask;

class TVodDetailFragTimerTask extends TimerTask {
    final TVodDetailFrag outer;

    TVodDetailFragTimerTask(TVodDetailFrag frag) {
        this.outer = frag;
    }

    @Override
    public void run() {
        this.outer.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                outer.mGSOLPlayer.play(outer.localPath, outer, "", false);
                outer.ivPlay.setImageResource(R.mipmap.icon_live_pause_white);
                outer.ivLiveOption.setImageResource(R.mipmap.icon_live_pause_black);
                outer.ivUp.setClickable(true);
                KLog.e("走的本地播放");
            }
        });
    }
}

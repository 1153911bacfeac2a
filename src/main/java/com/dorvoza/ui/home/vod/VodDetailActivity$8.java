/*
 * Plays the local file at localPath when the timer fires. It switches to the UI thread first
 * because the player and the play-button view are touched there, then shows the pause icon.
 */
package com.dorvoza.ui.home.vod;

import com.socks.library.KLog;
import com.dorvoza.R;

import java.util.TimerTask;

class VodDetailActivity$8 extends TimerTask {
    final VodDetailActivity vodDetailActivity;

    VodDetailActivity$8(VodDetailActivity vodDetailActivity) {
        this.vodDetailActivity = vodDetailActivity;
    }

    @Override
    public void run() {
        vodDetailActivity.runOnUiThread(() -> {
            vodDetailActivity.mGSOLPlayer.play(vodDetailActivity.localPath, vodDetailActivity, "", false);
            vodDetailActivity.ivPlay.setImageResource(R.mipmap.zanting);
            KLog.e("走的本地播放");
        });
    }
}

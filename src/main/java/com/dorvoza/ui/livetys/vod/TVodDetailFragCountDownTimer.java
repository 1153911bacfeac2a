/*
 * Shows a countdown in the fragment's tvTimeComment. When the countdown runs out, it flags the
 * fragment as timed out, shows llComment, hides llCommentRemind and calls handleSaveActivity.
 */
package com.dorvoza.ui.livetys.vod;

import android.os.CountDownTimer;

import com.dorvoza.utils.DorvozaUtils;

class TVodDetailFragCountDownTimer extends CountDownTimer {
    final TVodDetailFrag outer;

    TVodDetailFragCountDownTimer(TVodDetailFrag frag, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = frag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining milliseconds are truncated to whole seconds before formatting; for example,
        // 65400 ms gives 65.
        this.outer.tvTimeComment.setText(DorvozaUtils.getFormatTimeComment((int)(millisUntilFinished / 1000L)));
    }

    @Override
    public void onFinish() {
        this.outer.isTimeOutLimit = true;
        this.outer.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                outer.mDataManager.setViewVisibility(outer.llComment, true);
                outer.mDataManager.setViewVisibility(outer.llCommentRemind, false);
                outer.handleSaveActivity();
            }
        });
    }
}

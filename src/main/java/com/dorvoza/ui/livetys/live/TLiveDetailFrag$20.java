/*
 * Countdown timer tied to a TLiveDetailFrag. Each tick writes the remaining time into
 * tvTimeComment. At the end it sets isTimeOutLimit, then posts UI work that shows llComment, hides
 * llCommentRemind and calls handleSaveActivity.
 */
package com.dorvoza.ui.livetys.live;

import android.os.CountDownTimer;

import com.dorvoza.utils.DorvozaUtils;

class TLiveDetailFrag$20 extends CountDownTimer {
    final TLiveDetailFrag frag;

    TLiveDetailFrag$20(TLiveDetailFrag tLiveDetailFrag, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.frag = tLiveDetailFrag;
    }

    public void onTick(long l) {
        // l is the remaining time in milliseconds, and integer division truncates it to whole
        // seconds; for example, 65,900 ms gives 65.
        this.frag.tvTimeComment.setText(DorvozaUtils.getFormatTimeComment((int) (l / 1000)));
    }

    public void onFinish() {
        this.frag.isTimeOutLimit = true;
        this.frag.activity.runOnUiThread(TLiveDetailFrag$20$$Lambda$1.lambdaFactory$(this));
    }

    final void _lambda$onFinish$0() {
        this.frag.mDataManager.setViewVisibility(this.frag.llComment, true);
        this.frag.mDataManager.setViewVisibility(this.frag.llCommentRemind, false);
        this.frag.handleSaveActivity();
    }
}

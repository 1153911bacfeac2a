/*
 * A Handler that hides the activity's submit button, reached through callback.this$0, for any
 * message it handles; the message's contents are ignored.
 */
package com.dorvoza.ui.live.meeting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MeetingDetailActivity$3$2 extends Handler {
    final MeetingDetailActivity$3 callback;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, which must be the
     * UI thread for setVisibility.
     */
    MeetingDetailActivity$3$2(MeetingDetailActivity$3 callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // GONE: the button also gives up its layout space.
        this.callback.this$0.tvSubmit.setVisibility(View.GONE);
    }
}

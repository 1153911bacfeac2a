/*
 * Turns a MeetingDetailActivity into a View.OnClickListener that forwards every click, with the
 * clicked view, to the activity's _lambda$null$10; the listener keeps no state beyond the activity
 * reference.
 */
package com.dorvoza.ui.live.meeting;

import android.view.View;

final class MeetingDetailActivity$$Lambda$11 implements View.OnClickListener {
    private final MeetingDetailActivity activity;

    private MeetingDetailActivity$$Lambda$11(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    private static View.OnClickListener get$Lambda(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$11(meetingDetailActivity);
    }

    /**
     * Returns a new instance on each call.
     */
    public static View.OnClickListener lambdaFactory$(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$11(meetingDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$null$10(view);
    }
}

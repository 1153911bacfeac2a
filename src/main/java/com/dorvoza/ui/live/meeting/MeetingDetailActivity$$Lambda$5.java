/*
 * Turns a MeetingDetailActivity into a View.OnClickListener that sends every click, with the
 * clicked view, to the activity's _lambda$onBackPressed$5; the handling lives in the activity, and
 * this object holds only the reference.
 */
package com.dorvoza.ui.live.meeting;

import android.view.View;

final class MeetingDetailActivity$$Lambda$5 implements View.OnClickListener {
    private final MeetingDetailActivity activity;

    private MeetingDetailActivity$$Lambda$5(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    private static View.OnClickListener get$Lambda(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$5(meetingDetailActivity);
    }

    /**
     * Builds a new listener on each call.
     */
    public static View.OnClickListener lambdaFactory$(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$5(meetingDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$onBackPressed$5(view);
    }
}

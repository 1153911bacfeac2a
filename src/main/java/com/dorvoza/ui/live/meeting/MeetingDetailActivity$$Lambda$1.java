/*
 * Turns a MeetingDetailActivity into a View.OnClickListener: every click is passed, with the
 * clicked view, to the activity's _lambda$initializeNavigation$0, so the handling stays in the
 * activity and this object only holds the reference.
 */
package com.dorvoza.ui.live.meeting;

import android.view.View;

final class MeetingDetailActivity$$Lambda$1 implements View.OnClickListener {
    private final MeetingDetailActivity activity;

    private MeetingDetailActivity$$Lambda$1(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    private static View.OnClickListener get$Lambda(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$1(meetingDetailActivity);
    }

    /**
     * Builds a new listener on each call.
     */
    public static View.OnClickListener lambdaFactory$(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$1(meetingDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$initializeNavigation$0(view);
    }
}

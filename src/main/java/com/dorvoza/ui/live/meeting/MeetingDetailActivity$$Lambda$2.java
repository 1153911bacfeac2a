/*
 * Turns a MeetingDetailActivity into a View.OnClickListener: every click is passed, with the
 * clicked view, to the activity's _lambda$initializeNavigation$1, so this object only carries the
 * activity reference.
 */
package com.dorvoza.ui.live.meeting;

import android.view.View;

final class MeetingDetailActivity$$Lambda$2 implements View.OnClickListener {
    private final MeetingDetailActivity activity;

    private MeetingDetailActivity$$Lambda$2(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    private static View.OnClickListener get$Lambda(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$2(meetingDetailActivity);
    }

    /**
     * Builds a new listener on each call; get$Lambda builds the same kind of object.
     */
    public static View.OnClickListener lambdaFactory$(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$2(meetingDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$initializeNavigation$1(view);
    }
}

/*
 * Builds a View.OnClickListener from a MeetingDetailActivity and a Map; each click calls the
 * activity's _lambda$null$2 with the map first and the clicked view second.
 */
package com.dorvoza.ui.live.meeting;

import android.view.View;

import java.util.Map;

final class MeetingDetailActivity$$Lambda$13 implements View.OnClickListener {
    private final MeetingDetailActivity activity;
    /**
     * A raw Map held by reference, so changes made to it after construction are visible when a
     * click arrives.
     */
    private final Map map;

    private MeetingDetailActivity$$Lambda$13(MeetingDetailActivity meetingDetailActivity, Map map) {
        this.activity = meetingDetailActivity;
        this.map = map;
    }

    private static View.OnClickListener get$Lambda(MeetingDetailActivity meetingDetailActivity, Map map) {
        return new MeetingDetailActivity$$Lambda$13(meetingDetailActivity, map);
    }

    public static View.OnClickListener lambdaFactory$(MeetingDetailActivity meetingDetailActivity, Map map) {
        return new MeetingDetailActivity$$Lambda$13(meetingDetailActivity, map);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$null$2(this.map, view);
    }
}

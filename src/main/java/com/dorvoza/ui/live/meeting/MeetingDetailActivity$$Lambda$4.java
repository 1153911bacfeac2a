/*
 * Adapts a MeetingDetailActivity into an AppBarLayout.OnOffsetChangedListener, forwarding each
 * offset change, with the layout and the offset, to the activity's _lambda$initializeNavigation$4.
 */
package com.dorvoza.ui.live.meeting;

import android.support.design.widget.AppBarLayout;

final class MeetingDetailActivity$$Lambda$4 implements AppBarLayout.OnOffsetChangedListener {
    private final MeetingDetailActivity activity;

    private MeetingDetailActivity$$Lambda$4(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    private static AppBarLayout.OnOffsetChangedListener get$Lambda(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$4(meetingDetailActivity);
    }

    public static AppBarLayout.OnOffsetChangedListener lambdaFactory$(MeetingDetailActivity meetingDetailActivity) {
        return new MeetingDetailActivity$$Lambda$4(meetingDetailActivity);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        this.activity._lambda$initializeNavigation$4(appBarLayout, i);
    }
}

/*
 * Adapts a view click into a call on the fragment it holds, so the fragment receives the click
 * without implementing View.OnClickListener itself; each click goes to
 * _lambda$initializeNavigation$0 with the clicked view.
 */
package com.dorvoza.ui.livetys.meeting;

import android.view.View;

final class TMeetingDetailFrag$$Lambda$1 implements View.OnClickListener {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$1(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$1(tMeetingDetailFrag);
    }

    /**
     * Each call builds a new listener bound to the given fragment; nothing is cached or shared
     * between calls.
     */
    public static View.OnClickListener lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$1(tMeetingDetailFrag);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$initializeNavigation$0(view);
    }
}

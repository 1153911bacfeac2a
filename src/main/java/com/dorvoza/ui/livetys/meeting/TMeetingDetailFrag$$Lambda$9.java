/*
 * Adapts a view click into a call to the held fragment's _lambda$requestJoinLive$9, passing the
 * clicked view through unchanged.
 */
package com.dorvoza.ui.livetys.meeting;

import android.view.View;

final class TMeetingDetailFrag$$Lambda$9 implements View.OnClickListener {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$9(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$9(tMeetingDetailFrag);
    }

    /**
     * Each call builds a new listener bound to the given fragment; nothing is cached or shared
     * between calls.
     */
    public static View.OnClickListener lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$9(tMeetingDetailFrag);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$requestJoinLive$9(view);
    }
}

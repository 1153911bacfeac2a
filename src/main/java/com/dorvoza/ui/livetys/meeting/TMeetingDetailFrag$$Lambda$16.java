/*
 * Adapts a view click into a call to the held fragment's _lambda$null$15, passing the clicked view
 * through unchanged.
 */
package com.dorvoza.ui.livetys.meeting;

import android.view.View;

final class TMeetingDetailFrag$$Lambda$16 implements View.OnClickListener {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$16(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$16(tMeetingDetailFrag);
    }

    /**
     * Each call builds a new listener bound to the given fragment; the fragment cannot be replaced
     * afterwards because the field is final.
     */
    public static View.OnClickListener lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$16(tMeetingDetailFrag);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$null$15(view);
    }
}

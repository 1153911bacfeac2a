/*
 * Forwards each click to the held fragment's _lambda$onBackPressed$10, passing the clicked view
 * through unchanged.
 */
package com.dorvoza.ui.livetys.meeting;

import android.view.View;

final class TMeetingDetailFrag$$Lambda$10 implements View.OnClickListener {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$10(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$10(tMeetingDetailFrag);
    }

    /**
     * Builds a fresh listener per call, bound to the fragment given; the fragment field is final,
     * so a listener can never be pointed at another fragment later.
     */
    public static View.OnClickListener lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$10(tMeetingDetailFrag);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$onBackPressed$10(view);
    }
}

/*
 * Relays AppBarLayout scroll offset changes to the held fragment's _lambda$initializeNavigation$4,
 * passing the layout and the offset so the fragment can react as the bar expands or collapses.
 */
package com.dorvoza.ui.livetys.meeting;

import android.support.design.widget.AppBarLayout;

final class TMeetingDetailFrag$$Lambda$4 implements AppBarLayout.OnOffsetChangedListener {
    private final TMeetingDetailFrag arg$1;

    private TMeetingDetailFrag$$Lambda$4(TMeetingDetailFrag tMeetingDetailFrag) {
        this.arg$1 = tMeetingDetailFrag;
    }

    private static AppBarLayout.OnOffsetChangedListener get$Lambda(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$4(tMeetingDetailFrag);
    }

    public static AppBarLayout.OnOffsetChangedListener lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag) {
        return new TMeetingDetailFrag$$Lambda$4(tMeetingDetailFrag);
    }

    /**
     * The offset is passed on untouched; AppBarLayout reports 0 when fully expanded and
     * increasingly negative values as it collapses.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        this.arg$1._lambda$initializeNavigation$4(appBarLayout, i);
    }
}

/*
 * Binds a fragment and a map into a click listener; each click calls the fragment's _lambda$null$2
 * with that map and the clicked view.
 */
package com.dorvoza.ui.livetys.meeting;

import android.view.View;

import java.util.Map;

final class TMeetingDetailFrag$$Lambda$18 implements View.OnClickListener {
    private final TMeetingDetailFrag arg$1;
    /**
     * Only the map reference is stored, so entries added or removed after the listener is built
     * are seen by later clicks; the raw Map type gives no key or value type check here.
     */
    private final Map arg$2;

    private TMeetingDetailFrag$$Lambda$18(TMeetingDetailFrag tMeetingDetailFrag, Map map) {
        this.arg$1 = tMeetingDetailFrag;
        this.arg$2 = map;
    }

    private static View.OnClickListener get$Lambda(TMeetingDetailFrag tMeetingDetailFrag, Map map) {
        return new TMeetingDetailFrag$$Lambda$18(tMeetingDetailFrag, map);
    }

    public static View.OnClickListener lambdaFactory$(TMeetingDetailFrag tMeetingDetailFrag, Map map) {
        return new TMeetingDetailFrag$$Lambda$18(tMeetingDetailFrag, map);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$null$2(this.arg$2, view);
    }
}

/*
 * Turns a TLiveDetailFrag and a Map into a View.OnClickListener. lambdaFactory$ captures both, and
 * each click passes that map plus the clicked view to the fragment's _lambda$null$16.
 */
package com.dorvoza.ui.livetys.live;

import android.view.View;

import java.util.Map;

final class TLiveDetailFrag$$Lambda$26 implements View.OnClickListener {
    private final TLiveDetailFrag arg$1;
    /**
     * Only the reference is stored, not a copy, so changes made to the map after capture are seen
     * on later clicks.
     */
    private final Map arg$2;

    private TLiveDetailFrag$$Lambda$26(TLiveDetailFrag tLiveDetailFrag, Map map) {
        this.arg$1 = tLiveDetailFrag;
        this.arg$2 = map;
    }

    private static View.OnClickListener get$Lambda(TLiveDetailFrag tLiveDetailFrag, Map map) {
        return new TLiveDetailFrag$$Lambda$26(tLiveDetailFrag, map);
    }

    public static View.OnClickListener lambdaFactory$(TLiveDetailFrag tLiveDetailFrag, Map map) {
        return new TLiveDetailFrag$$Lambda$26(tLiveDetailFrag, map);
    }

    @Override
    public void onClick(View view) {
        // The map comes first and the view second, matching the fragment method's parameter order.
        this.arg$1._lambda$null$16(this.arg$2, view);
    }
}

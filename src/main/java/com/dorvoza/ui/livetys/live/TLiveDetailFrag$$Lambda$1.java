/*
 * Turns a TLiveDetailFrag into a View.OnClickListener. lambdaFactory$ builds a new instance bound
 * to the given fragment, and each click is passed unchanged to that fragment's
 * _lambda$initializeNavigation$0.
 */
package com.dorvoza.ui.livetys.live;

import android.view.View;

final class TLiveDetailFrag$$Lambda$1 implements View.OnClickListener {
    /**
     * Set once in the constructor and final, so every click from this listener reaches the same
     * fragment.
     */
    private final TLiveDetailFrag arg$1;

    private TLiveDetailFrag$$Lambda$1(TLiveDetailFrag tLiveDetailFrag) {
        this.arg$1 = tLiveDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$1(tLiveDetailFrag);
    }

    public static View.OnClickListener lambdaFactory$(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$1(tLiveDetailFrag);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is handed over as received; nothing is checked or changed here.
        this.arg$1._lambda$initializeNavigation$0(view);
    }
}

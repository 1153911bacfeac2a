/*
 * Turns a TLiveDetailFrag into a View.OnClickListener. lambdaFactory$ creates a new listener bound
 * to the fragment, and each click is forwarded with its view to _lambda$handleCanJoin$1.
 */
package com.dorvoza.ui.livetys.live;

import android.view.View;

final class TLiveDetailFrag$$Lambda$2 implements View.OnClickListener {
    /**
     * Final reference set by the constructor, so clicks always reach the same fragment.
     */
    private final TLiveDetailFrag arg$1;

    private TLiveDetailFrag$$Lambda$2(TLiveDetailFrag tLiveDetailFrag) {
        this.arg$1 = tLiveDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$2(tLiveDetailFrag);
    }

    public static View.OnClickListener lambdaFactory$(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$2(tLiveDetailFrag);
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view on as received; no checks are made here.
        this.arg$1._lambda$handleCanJoin$1(view);
    }
}

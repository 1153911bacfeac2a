/*
 * Click listener that keeps a single TLiveDetailFrag and passes every click, along with the
 * clicked view, to its _lambda$handleCanJoin$8; each lambdaFactory$ call returns a fresh instance
 * tied to the fragment supplied.
 */
package com.dorvoza.ui.livetys.live;

import android.view.View;

final class TLiveDetailFrag$$Lambda$9 implements View.OnClickListener {
    private final TLiveDetailFrag frag;

    private TLiveDetailFrag$$Lambda$9(TLiveDetailFrag tLiveDetailFrag) {
        this.frag = tLiveDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$9(tLiveDetailFrag);
    }

    public static View.OnClickListener lambdaFactory$(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$9(tLiveDetailFrag);
    }

    public void onClick(View view) {
        this.frag._lambda$handleCanJoin$8(view);
    }
}

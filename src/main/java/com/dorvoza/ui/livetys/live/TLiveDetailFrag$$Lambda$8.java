/*
 * Click listener that holds one TLiveDetailFrag and hands each click, with the clicked view, to
 * that fragment's _lambda$handleCanJoin$7; lambdaFactory$ builds a new instance bound to the given
 * fragment on every call.
 */
package com.dorvoza.ui.livetys.live;

import android.view.View;

final class TLiveDetailFrag$$Lambda$8 implements View.OnClickListener {
    private final TLiveDetailFrag frag;

    private TLiveDetailFrag$$Lambda$8(TLiveDetailFrag tLiveDetailFrag) {
        this.frag = tLiveDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$8(tLiveDetailFrag);
    }

    public static View.OnClickListener lambdaFactory$(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$8(tLiveDetailFrag);
    }

    public void onClick(View view) {
        this.frag._lambda$handleCanJoin$7(view);
    }
}

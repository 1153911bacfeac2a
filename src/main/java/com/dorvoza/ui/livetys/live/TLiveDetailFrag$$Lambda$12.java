/*
 * Turns a TLiveDetailFrag into a View.OnClickListener. lambdaFactory$ creates a new instance per
 * call, and each click goes with its view straight to the fragment's _lambda$handleSignUpLive$11.
 */
package com.dorvoza.ui.livetys.live;

import android.view.View;

final class TLiveDetailFrag$$Lambda$12 implements View.OnClickListener {
    /**
     * Final field, so every click from this instance reaches the one fragment given to
     * lambdaFactory$.
     */
    private final TLiveDetailFrag arg$1;

    private TLiveDetailFrag$$Lambda$12(TLiveDetailFrag tLiveDetailFrag) {
        this.arg$1 = tLiveDetailFrag;
    }

    private static View.OnClickListener get$Lambda(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$12(tLiveDetailFrag);
    }

    public static View.OnClickListener lambdaFactory$(TLiveDetailFrag tLiveDetailFrag) {
        return new TLiveDetailFrag$$Lambda$12(tLiveDetailFrag);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens here beyond the call; results and errors come from the fragment method.
        this.arg$1._lambda$handleSignUpLive$11(view);
    }
}

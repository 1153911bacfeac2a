/*
 * Click listener that forwards to _lambda$handleSignUpLive$16 on its TVodDetailFrag and passes the
 * clicked view through untouched.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$17 implements View.OnClickListener {
    /**
     * Held strongly and never cleared, so the fragment stays reachable as long as this listener
     * is.
     */
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$17(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$17(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$17(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$handleSignUpLive$16(view);
    }
}

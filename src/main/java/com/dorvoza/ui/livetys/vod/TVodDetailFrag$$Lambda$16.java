/*
 * Hands every click to the captured fragment's _lambda$handleSignUpLive$15 together with the view
 * that received it.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$16 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$16(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$16(fragment);
    }

    /**
     * Binds a new listener to the given fragment; null is not rejected here and only fails when a
     * click arrives.
     */
    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$16(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$handleSignUpLive$15(view);
    }
}

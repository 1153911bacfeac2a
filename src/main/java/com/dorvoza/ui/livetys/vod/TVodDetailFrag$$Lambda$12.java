/*
 * Forwards clicks, with the clicked view, to _lambda$handleCanJoin$11 on the TVodDetailFrag
 * supplied to its factory.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$12 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$12(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$12(fragment);
    }

    /**
     * Creates a distinct listener on every call; the listener holds a strong reference, so the
     * fragment stays reachable while the listener is.
     */
    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$12(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$handleCanJoin$11(view);
    }
}

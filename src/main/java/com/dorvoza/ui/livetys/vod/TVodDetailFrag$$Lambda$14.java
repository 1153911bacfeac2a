/*
 * Delegates clicks to _lambda$handleCanJoin$13 of the captured TVodDetailFrag and passes along the
 * view that was clicked.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$14 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$14(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$14(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        // Two calls with the same fragment yield two separate listener objects, so identity
        // comparisons between them fail.
        return new TVodDetailFrag$$Lambda$14(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$handleCanJoin$13(view);
    }
}

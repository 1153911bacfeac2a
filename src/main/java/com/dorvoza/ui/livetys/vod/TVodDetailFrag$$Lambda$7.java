/*
 * Forwards clicks with their view to _lambda$handleCanJoin$6 of the captured TVodDetailFrag and
 * adds no logic of its own.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$7 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$7(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$7(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$7(fragment);
    }

    @Override
    public void onClick(View view) {
        // Exceptions from the fragment method propagate out of onClick unchanged.
        this.fragment._lambda$handleCanJoin$6(view);
    }
}

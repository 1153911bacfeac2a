/*
 * Turns clicks into calls of _lambda$handleCanJoin$10 on the fragment it was built with, so the
 * fragment's code handles the view event.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$11 implements View.OnClickListener {
    /**
     * Final, so the target fragment cannot change after construction.
     */
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$11(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$11(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$11(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$handleCanJoin$10(view);
    }
}

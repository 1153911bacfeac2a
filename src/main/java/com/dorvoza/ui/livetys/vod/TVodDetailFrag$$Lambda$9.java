/*
 * Click listener that forwards to TVodDetailFrag._lambda$handleCanJoin$8 on the fragment captured
 * by lambdaFactory$, with the clicked view as argument.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$9 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$9(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$9(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$9(fragment);
    }

    @Override
    public void onClick(View view) {
        // Runs synchronously on the thread delivering the click; nothing is deferred or posted.
        this.fragment._lambda$handleCanJoin$8(view);
    }
}

/*
 * Delegates each click to _lambda$handleCanJoin$7 on the stored TVodDetailFrag, handing it the
 * view that was clicked.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$8 implements View.OnClickListener {
    /**
     * Final and set once in the private constructor, so only this class's static methods choose
     * the target fragment.
     */
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$8(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$8(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$8(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$handleCanJoin$7(view);
    }
}

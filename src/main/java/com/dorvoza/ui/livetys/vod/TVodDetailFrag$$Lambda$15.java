/*
 * Sends clicks to _lambda$handleCanJoin$14 on the TVodDetailFrag given at creation, with the
 * clicked view as the only argument.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$15 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$15(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$15(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$15(fragment);
    }

    /**
     * Any exception thrown by the fragment method propagates out of onClick to the code
     * dispatching the click.
     */
    @Override
    public void onClick(View view) {
        this.fragment._lambda$handleCanJoin$14(view);
    }
}

/*
 * Routes clicks to the owning TVodDetailFrag's _lambda$initializeNavigation$0 and hands over the
 * clicked view unchanged. It keeps no state besides the fragment.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$1 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$1(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$1(fragment);
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$1(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$initializeNavigation$0(view);
    }
}

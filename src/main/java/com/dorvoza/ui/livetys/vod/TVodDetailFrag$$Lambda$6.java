/*
 * Click listener that calls _lambda$handleCanJoin$5 on the TVodDetailFrag it was built with,
 * passing the clicked view.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$6 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$6(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$6(fragment);
    }

    /**
     * Returns a new instance each time, even for the same fragment.
     */
    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$6(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$handleCanJoin$5(view);
    }
}

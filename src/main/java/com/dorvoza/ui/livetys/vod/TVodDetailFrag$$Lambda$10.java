/*
 * Passes each click it receives to _lambda$handleCanJoin$9 on the TVodDetailFrag captured at
 * creation, along with the clicked view.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

final class TVodDetailFrag$$Lambda$10 implements View.OnClickListener {
    private final TVodDetailFrag fragment;

    private TVodDetailFrag$$Lambda$10(TVodDetailFrag fragment) {
        this.fragment = fragment;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$10(fragment);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment) {
        return new TVodDetailFrag$$Lambda$10(fragment);
    }

    @Override
    public void onClick(View view) {
        // A null fragment given to the factory shows up here as a NullPointerException.
        this.fragment._lambda$handleCanJoin$9(view);
    }
}

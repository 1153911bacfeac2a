/*
 * Adapts a LiveDetailActivity into a View.OnClickListener that hands each click and its view to
 * the activity's _lambda$initializeNavigation$1.
 */
package com.dorvoza.ui.live.road;

import android.view.View;

final class LiveDetailActivity$$Lambda$2 implements View.OnClickListener {
    /**
     * Held for the listener's whole life, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$2(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    private static View.OnClickListener newInstance(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$2(liveDetailActivity);
    }

    public static View.OnClickListener lambdaFactory$(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$2(liveDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$initializeNavigation$1(view);
    }
}

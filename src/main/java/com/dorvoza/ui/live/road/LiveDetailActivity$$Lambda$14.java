/*
 * Adapts a LiveDetailActivity into a View.OnClickListener that sends every click, with the clicked
 * view, to the activity's _lambda$null$13.
 */
package com.dorvoza.ui.live.road;

import android.view.View;

final class LiveDetailActivity$$Lambda$14 implements View.OnClickListener {
    /**
     * Held for the listener's whole life, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final LiveDetailActivity activity;

    private LiveDetailActivity$$Lambda$14(LiveDetailActivity liveDetailActivity) {
        this.activity = liveDetailActivity;
    }

    private static View.OnClickListener newInstance(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$14(liveDetailActivity);
    }

    public static View.OnClickListener lambdaFactory$(LiveDetailActivity liveDetailActivity) {
        return new LiveDetailActivity$$Lambda$14(liveDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$null$13(view);
    }
}

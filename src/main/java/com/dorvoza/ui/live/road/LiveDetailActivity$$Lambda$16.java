/*
 * Click listener that binds a LiveDetailActivity to a parameter map. On each click it passes the
 * map and the clicked view to _lambda$null$2.
 */
package com.dorvoza.ui.live.road;

import android.view.View;

import java.util.Map;

final class LiveDetailActivity$$Lambda$16 implements View.OnClickListener {
    private final LiveDetailActivity activity;
    /**
     * Raw Map holding the same object given to lambdaFactory$, not a copy, so entries changed
     * after creation are what the handler receives.
     */
    private final Map params;

    private LiveDetailActivity$$Lambda$16(LiveDetailActivity liveDetailActivity, Map map) {
        this.activity = liveDetailActivity;
        this.params = map;
    }

    private static View.OnClickListener newInstance(LiveDetailActivity liveDetailActivity, Map map) {
        return new LiveDetailActivity$$Lambda$16(liveDetailActivity, map);
    }

    public static View.OnClickListener lambdaFactory$(LiveDetailActivity liveDetailActivity, Map map) {
        return new LiveDetailActivity$$Lambda$16(liveDetailActivity, map);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$null$2(this.params, view);
    }
}

/*
 * A click listener that holds a VodDetailActivity and a Map. On each click it calls _lambda$null$2
 * with the map first and the clicked view second.
 */
package com.dorvoza.ui.live.vod;

import android.view.View;

import java.util.Map;

final /* synthetic */ class VodDetailActivityLambda13 implements View.OnClickListener {
    private final VodDetailActivity arg$1;
    /**
     * Only the reference to the map is stored, so any change made to the map before the click
     * shows up in what the handler receives.
     */
    private final Map arg$2;

    private VodDetailActivityLambda13(VodDetailActivity vodDetailActivity, Map map) {
        this.arg$1 = vodDetailActivity;
        this.arg$2 = map;
    }

    private static View.OnClickListener getLambda(VodDetailActivity vodDetailActivity, Map map) {
        return new VodDetailActivityLambda13(vodDetailActivity, map);
    }

    /**
     * Each call builds a new listener that captures this activity and map pair.
     */
    public static View.OnClickListener lambdaFactory$(VodDetailActivity vodDetailActivity, Map map) {
        return new VodDetailActivityLambda13(vodDetailActivity, map);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$null$2(this.arg$2, view);
    }
}

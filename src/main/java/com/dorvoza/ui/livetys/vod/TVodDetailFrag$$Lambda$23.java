/*
 * Click listener that carries both a TVodDetailFrag and a Map chosen at creation. On each click it
 * calls _lambda$null$21 with that map and the clicked view.
 */
package com.dorvoza.ui.livetys.vod;

import android.view.View;

import java.util.Map;

final class TVodDetailFrag$$Lambda$23 implements View.OnClickListener {
    private final TVodDetailFrag fragment;
    private final Map map;

    private TVodDetailFrag$$Lambda$23(TVodDetailFrag fragment, Map map) {
        this.fragment = fragment;
        // Stores the reference, not a copy, so later changes to the map are visible on subsequent
        // clicks.
        this.map = map;
    }

    private static View.OnClickListener get$Lambda(TVodDetailFrag fragment, Map map) {
        return new TVodDetailFrag$$Lambda$23(fragment, map);
    }

    public static View.OnClickListener lambdaFactory$(TVodDetailFrag fragment, Map map) {
        return new TVodDetailFrag$$Lambda$23(fragment, map);
    }

    @Override
    public void onClick(View view) {
        this.fragment._lambda$null$21(this.map, view);
    }
}

/*
 * A stateless AppBarLayout offset listener that passes the bar and its vertical offset to the
 * static VodDetailActivity._lambda$initializeNavigation$4.
 */
package com.dorvoza.ui.live.vod;

import android.support.design.widget.AppBarLayout;

final /* synthetic */ class VodDetailActivityLambda4 implements AppBarLayout.OnOffsetChangedListener {
    /**
     * It captures nothing, so every caller shares this one instance.
     */
    private static final VodDetailActivityLambda4 instance = new VodDetailActivityLambda4();

    private VodDetailActivityLambda4() {
    }

    public static AppBarLayout.OnOffsetChangedListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports an offset of 0 when the bar is fully expanded, and the offset grows
        // more negative as the bar collapses.
        VodDetailActivity._lambda$initializeNavigation$4(appBarLayout, i);
    }
}

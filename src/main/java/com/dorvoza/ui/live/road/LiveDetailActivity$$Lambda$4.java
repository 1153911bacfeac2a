/*
 * Offset listener for an AppBarLayout that forwards the layout and its vertical offset to the
 * static LiveDetailActivity._lambda$initializeNavigation$4.
 */
package com.dorvoza.ui.live.road;

import android.support.design.widget.AppBarLayout;

final class LiveDetailActivity$$Lambda$4 implements AppBarLayout.OnOffsetChangedListener {
    /**
     * One shared stateless instance; lambdaFactory$ returns it every time because no activity is
     * captured.
     */
    private static final LiveDetailActivity$$Lambda$4 instance = new LiveDetailActivity$$Lambda$4();

    private LiveDetailActivity$$Lambda$4() {
    }

    public static AppBarLayout.OnOffsetChangedListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        LiveDetailActivity._lambda$initializeNavigation$4(appBarLayout, verticalOffset);
    }
}

/*
 * AppBarLayout offset listener that passes each layout and its vertical offset to the static
 * LiveRoomActivity._lambda$initializeNavigation$2, so it needs no activity instance.
 */
package com.dorvoza.ui.mine.live;

import android.support.design.widget.AppBarLayout;

final class NavigationOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * It holds no state, so one shared instance serves every caller of lambdaFactory$.
     */
    private static final NavigationOffsetListener instance = new NavigationOffsetListener();

    public static AppBarLayout.OnOffsetChangedListener lambdaFactory$() {
        return instance;
    }

    private NavigationOffsetListener() {
    }

    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        LiveRoomActivity._lambda$initializeNavigation$2(appBarLayout, verticalOffset);
    }
}

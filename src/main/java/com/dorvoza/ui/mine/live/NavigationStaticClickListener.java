/*
 * Stateless click listener that sends each clicked view to the static
 * LiveRoomActivity._lambda$initializeNavigation$1. lambdaFactory$ returns the same single instance
 * on every call.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

final class NavigationStaticClickListener implements View.OnClickListener {

    private static final NavigationStaticClickListener instance = new NavigationStaticClickListener();

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    private NavigationStaticClickListener() {
    }

    public void onClick(View view) {
        LiveRoomActivity._lambda$initializeNavigation$1(view);
    }
}

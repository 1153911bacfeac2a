/*
 * Forwards each click on the view it is set on, with that view, to the
 * _lambda$initializeNavigation$0 method of the LiveRoomActivity it holds. Each lambdaFactory$ call
 * builds a new listener.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {

    private final LiveRoomActivity activity;

    private static View.OnClickListener of(LiveRoomActivity activity) {
        return new NavigationClickListener(activity);
    }

    public static View.OnClickListener lambdaFactory$(LiveRoomActivity activity) {
        return new NavigationClickListener(activity);
    }

    private NavigationClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity._lambda$initializeNavigation$0(view);
    }
}

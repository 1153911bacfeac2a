/*
 * Adapts a LiveRoomActivity into a View.OnClickListener: each click is passed on, with the clicked
 * view, to the activity's _lambda$onBackPressed$8, and every lambdaFactory$ call builds a fresh
 * listener.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

final class BackPressedClickListener implements View.OnClickListener {

    private final LiveRoomActivity activity;

    private static View.OnClickListener of(LiveRoomActivity activity) {
        return new BackPressedClickListener(activity);
    }

    public static View.OnClickListener lambdaFactory$(LiveRoomActivity activity) {
        return new BackPressedClickListener(activity);
    }

    private BackPressedClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity._lambda$onBackPressed$8(view);
    }
}

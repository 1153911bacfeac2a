/*
 * Click listener bound to one LiveRoomActivity that forwards each clicked view to the activity's
 * _lambda$null$13. It keeps no other state, so separate instances from lambdaFactory$ behave
 * alike.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

final class NestedClickListener implements View.OnClickListener {

    private final LiveRoomActivity activity;


    private static View.OnClickListener of(LiveRoomActivity activity) {
        return new NestedClickListener(activity);
    }

    public static View.OnClickListener lambdaFactory$(LiveRoomActivity activity) {
        return new NestedClickListener(activity);
    }

    private NestedClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity._lambda$null$13(view);
    }
}

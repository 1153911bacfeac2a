/*
 * Click listener holding one LiveRoomActivity that hands every clicked view to the activity's
 * _lambda$null$11. lambdaFactory$ creates a new instance per call, and all instances for the same
 * activity act the same.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

final class SecondNestedClickListener implements View.OnClickListener {
    private final LiveRoomActivity activity;

    private static View.OnClickListener of(LiveRoomActivity activity) {
        return new SecondNestedClickListener(activity);
    }

    public static View.OnClickListener lambdaFactory$(LiveRoomActivity activity) {
        return new SecondNestedClickListener(activity);
    }

    private SecondNestedClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity._lambda$null$11(view);
    }
}

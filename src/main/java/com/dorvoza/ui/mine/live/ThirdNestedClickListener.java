/*
 * Click listener holding one LiveRoomActivity that passes each clicked view to the activity's
 * _lambda$null$5. It keeps no other state, so any instance from lambdaFactory$ for that activity
 * behaves identically.
 */
package com.dorvoza.ui.mine.live;

import android.view.View;

final class ThirdNestedClickListener implements View.OnClickListener {

    private final LiveRoomActivity activity;

    private static View.OnClickListener of(LiveRoomActivity activity) {
        return new ThirdNestedClickListener(activity);
    }

    public static View.OnClickListener lambdaFactory$(LiveRoomActivity activity) {
        return new ThirdNestedClickListener(activity);
    }

    private ThirdNestedClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity._lambda$null$5(view);
    }
}

/*
 * Bridges a dialog click to LiveRoomActivity: onClick passes the dialog and the button code
 * straight to the activity's _lambda$null$6, and lambdaFactory$ makes a new listener on each call.
 */
package com.dorvoza.ui.mine.live;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {

    private final LiveRoomActivity activity;

    private static DialogInterface.OnClickListener of(LiveRoomActivity activity) {
        return new DialogClickListener(activity);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(LiveRoomActivity activity) {
        return new DialogClickListener(activity);
    }

    private DialogClickListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * which is Android's button code, for example BUTTON_POSITIVE (-1), or an item position when
     * the dialog shows a list.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.activity._lambda$null$6(dialog, which);
    }
}

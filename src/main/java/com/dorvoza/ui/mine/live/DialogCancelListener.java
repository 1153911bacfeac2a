/*
 * Bridges a dialog button click to LiveRoomActivity: onClick hands the dialog and the pressed
 * button code, unchanged, to the activity's _lambda$null$3, which decides what the click does.
 */
package com.dorvoza.ui.mine.live;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

    private final LiveRoomActivity activity;

    private static DialogInterface.OnClickListener of(LiveRoomActivity activity) {
        return new DialogCancelListener(activity);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(LiveRoomActivity activity) {
        return new DialogCancelListener(activity);
    }

    private DialogCancelListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * which carries Android's button code, such as BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2),
     * or a list position for list dialogs.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.activity._lambda$null$3(dialog, which);
    }
}

/*
 * Wraps a PopupWindowManager as a click handler whose every click calls the manager's
 * _lambda$showJoinFail$25 with the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowJoinFailClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    private ShowJoinFailClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get(PopupWindowManager manager) {
        return new ShowJoinFailClickListener(manager);
    }

    public static View.OnClickListener create(PopupWindowManager manager) {
        return new ShowJoinFailClickListener(manager);
    }

    @Override
    public void onClick(View v) {
        // Nothing else is done here; all handling, including any closing of the window, rests with
        // the manager.
        manager._lambda$showJoinFail$25(v);
    }
}

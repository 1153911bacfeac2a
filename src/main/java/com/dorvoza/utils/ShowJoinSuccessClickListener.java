/*
 * Wraps a PopupWindowManager as a click handler whose every click calls the manager's
 * _lambda$showJoinSuccess$24 with the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowJoinSuccessClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    private ShowJoinSuccessClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get(PopupWindowManager manager) {
        return new ShowJoinSuccessClickListener(manager);
    }

    public static View.OnClickListener create(PopupWindowManager manager) {
        return new ShowJoinSuccessClickListener(manager);
    }

    @Override
    public void onClick(View v) {
        // No work happens in this class itself; the manager method alone decides what the click
        // does.
        manager._lambda$showJoinSuccess$24(v);
    }
}

/*
 * Wraps a PopupWindowManager as a click handler whose every click calls the manager's
 * _lambda$showPaySuccess$26 with the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowPaySuccessClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    private ShowPaySuccessClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get(PopupWindowManager manager) {
        return new ShowPaySuccessClickListener(manager);
    }

    public static View.OnClickListener create(PopupWindowManager manager) {
        return new ShowPaySuccessClickListener(manager);
    }

    @Override
    public void onClick(View v) {
        // No work happens in this class itself; the manager method alone decides what the click
        // does.
        manager._lambda$showPaySuccess$26(v);
    }
}

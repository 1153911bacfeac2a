/*
 * Wraps a PopupWindowManager as a click handler whose every click calls the manager's
 * _lambda$showPayFail$27 with the clicked view.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowPayFailClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    private ShowPayFailClickListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnClickListener get(PopupWindowManager manager) {
        return new ShowPayFailClickListener(manager);
    }

    public static View.OnClickListener create(PopupWindowManager manager) {
        return new ShowPayFailClickListener(manager);
    }

    @Override
    public void onClick(View v) {
        // No work happens in this class itself; the manager method alone decides what the click
        // does.
        manager._lambda$showPayFail$27(v);
    }
}

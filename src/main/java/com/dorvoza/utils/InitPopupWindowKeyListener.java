/*
 * Adapts a PopupWindowManager to View.OnKeyListener, passing every key event, with its view and
 * key code, to the manager's _lambda$initPopupWindow$0.
 */
package com.dorvoza.utils;

import android.view.KeyEvent;
import android.view.View;

final class InitPopupWindowKeyListener implements View.OnKeyListener {

    private final PopupWindowManager manager;

    private InitPopupWindowKeyListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnKeyListener get(PopupWindowManager manager) {
        return new InitPopupWindowKeyListener(manager);
    }

    public static View.OnKeyListener create(PopupWindowManager manager) {
        return new InitPopupWindowKeyListener(manager);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning the manager's result unchanged lets it decide consumption: true stops Android
        // from handling the key further.
        return manager._lambda$initPopupWindow$0(v, keyCode, event);
    }
}

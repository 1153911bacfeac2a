/*
 * Adapts a PopupWindowManager to View.OnKeyListener, passing every key event, with its view and
 * key code, to the manager's _lambda$initDialogFragment$1.
 */
package com.dorvoza.utils;

import android.view.KeyEvent;
import android.view.View;

final class InitDialogFragmentKeyListener implements View.OnKeyListener {

    private final PopupWindowManager manager;

    private InitDialogFragmentKeyListener(PopupWindowManager manager) {
        this.manager = manager;
    }

    private static View.OnKeyListener get(PopupWindowManager manager) {
        return new InitDialogFragmentKeyListener(manager);
    }

    public static View.OnKeyListener create(PopupWindowManager manager) {
        return new InitDialogFragmentKeyListener(manager);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The manager's boolean is returned as is; Android takes true as the key event being
        // consumed and not passed on.
        return manager._lambda$initDialogFragment$1(v, keyCode, event);
    }
}

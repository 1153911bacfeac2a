/*
 * Captures a manager, a boolean array, a click callback and a String array, and on each click
 * passes all four with the clicked view to the manager's _lambda$showBuyPayWayNew$10.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowBuyPayWayNewSecondClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;
    /**
     * The caller's array itself, not a copy, so values set through it by any other holder before a
     * click are the values forwarded.
     */
    private final boolean[] flags;

    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Likewise shared by reference; its contents are read when the click happens rather than
     * frozen when the handler is built.
     */
    private final String[] items;

    private ShowBuyPayWayNewSecondClickListener(PopupWindowManager manager, boolean[] flags,
                                       PopupWindowManager.OnPopupWindowClickListener listener,
                                               String[] items) {
        this.manager = manager;
        this.flags = flags;
        this.listener = listener;
        this.items = items;
    }

    private static View.OnClickListener get(PopupWindowManager manager, boolean[] flags,
                                            PopupWindowManager.OnPopupWindowClickListener listener,
                                            String[] items) {
        return new ShowBuyPayWayNewSecondClickListener(manager, flags, listener, items);
    }

    public static View.OnClickListener create(PopupWindowManager manager, boolean[] flags,
                                              PopupWindowManager.OnPopupWindowClickListener listener,
                                              String[] items) {
        return new ShowBuyPayWayNewSecondClickListener(manager, flags, listener, items);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showBuyPayWayNew$10(flags, listener, items, v);
    }
}

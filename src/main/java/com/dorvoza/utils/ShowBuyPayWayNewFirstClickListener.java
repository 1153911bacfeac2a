/*
 * Captures a manager, a boolean array, a click callback and a String array, and on each click
 * hands all four plus the clicked view to the manager's _lambda$showBuyPayWayNew$9.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowBuyPayWayNewFirstClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;
    /**
     * Stored without copying, so if the same array is handed to other handlers, an element set
     * during one callback is read by the next one that runs.
     */
    private final boolean[] flags;

    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Also held by reference; the manager gets whatever the array contains at click time, not a
     * snapshot from construction.
     */
    private final String[] items;

    private ShowBuyPayWayNewFirstClickListener(PopupWindowManager manager, boolean[] flags,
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
        return new ShowBuyPayWayNewFirstClickListener(manager, flags, listener, items);
    }

    public static View.OnClickListener create(PopupWindowManager manager, boolean[] flags,
                                              PopupWindowManager.OnPopupWindowClickListener listener,
                                              String[] items) {
        return new ShowBuyPayWayNewFirstClickListener(manager, flags, listener, items);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showBuyPayWayNew$9(flags, listener, items, v);
    }
}

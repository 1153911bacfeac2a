/*
 * Captures a manager, a boolean array, a click callback and a String array, and on each click
 * forwards all four and the clicked view to the manager's _lambda$showBuyPayWayNew$11.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowBuyPayWayNewThirdClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;
    /**
     * Stored as the same array object the caller supplied, so a flag flipped by another handler
     * holding that array is seen here on the next click.
     */
    private final boolean[] flags;

    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Kept by reference too; the handler passes along the array's contents as they stand at click
     * time, not as they were at construction.
     */
    private final String[] items;

    private ShowBuyPayWayNewThirdClickListener(PopupWindowManager manager,
                                      boolean[] flags,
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
        return new ShowBuyPayWayNewThirdClickListener(manager, flags, listener, items);
    }

    public static View.OnClickListener create(PopupWindowManager manager, boolean[] flags,
                                              PopupWindowManager.OnPopupWindowClickListener listener,
                                              String[] items) {
        return new ShowBuyPayWayNewThirdClickListener(manager, flags, listener, items);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showBuyPayWayNew$11(flags, listener, items, v);
    }
}

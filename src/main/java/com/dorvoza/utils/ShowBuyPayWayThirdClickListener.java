/*
 * Captures a manager, a boolean array, a click callback and a String array, and on each click
 * hands all four plus the clicked view to the manager's _lambda$showBuyPayWay$18.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowBuyPayWayThirdClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;
    /**
     * Stored without copying, so if the same array is given to other handlers, an element written
     * in one callback is what this click forwards.
     */
    private final boolean[] flags;

    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Held by reference; the manager sees the array's contents at the moment of the click, not a
     * copy taken when the handler was created.
     */
    private final String[] items;

    private ShowBuyPayWayThirdClickListener(PopupWindowManager manager,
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
        return new ShowBuyPayWayThirdClickListener(manager, flags, listener, items);
    }

    public static View.OnClickListener create(PopupWindowManager manager, boolean[] flags,
                                              PopupWindowManager.OnPopupWindowClickListener listener,
                                              String[] items) {
        return new ShowBuyPayWayThirdClickListener(manager, flags, listener, items);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showBuyPayWay$18(flags, listener, items, v);
    }
}

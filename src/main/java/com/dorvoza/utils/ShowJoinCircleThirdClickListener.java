/*
 * Captures a manager, a click callback and a String array, and on each click passes the callback,
 * the array and the clicked view to the manager's _lambda$showJoinCircle$23.
 */
package com.dorvoza.utils;

import android.view.View;

final class ShowJoinCircleThirdClickListener implements View.OnClickListener {

    private final PopupWindowManager manager;

    private final PopupWindowManager.OnPopupWindowClickListener listener;
    /**
     * Held by reference, not copied, so the manager receives the array's contents as they stand at
     * click time; a change made elsewhere before the click, such as by a selection listener
     * holding the same array, is what gets forwarded.
     */
    private final String[] items;

    private ShowJoinCircleThirdClickListener(PopupWindowManager manager,
                                             PopupWindowManager.OnPopupWindowClickListener listener,
                                             String[] items) {
        this.manager = manager;
        this.listener = listener;
        this.items = items;
    }

    private static View.OnClickListener get(PopupWindowManager manager,
                                            PopupWindowManager.OnPopupWindowClickListener listener,
                                            String[] items) {
        return new ShowJoinCircleThirdClickListener(manager, listener, items);
    }

    public static View.OnClickListener create(PopupWindowManager manager,
                                              PopupWindowManager.OnPopupWindowClickListener listener,
                                              String[] items) {
        return new ShowJoinCircleThirdClickListener(manager, listener, items);
    }

    @Override
    public void onClick(View v) {
        manager._lambda$showJoinCircle$23(listener, items, v);
    }
}
